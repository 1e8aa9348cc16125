/*
 * Listener that injects the activity's members once its context becomes available, using the
 * component from BaseFavoriteActivity.generatedComponent.
 */
package favorites;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velvenor.app.ui.favourites.FavoriteActivity;

public class FavoriteActivityInjector implements OnContextAvailableListener {

    public final BaseFavoriteActivity baseFavoriteActivity;

    public FavoriteActivityInjector(BaseFavoriteActivity baseFavoriteActivity) {
        this.baseFavoriteActivity = baseFavoriteActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseFavoriteActivity activity = this.baseFavoriteActivity;
        // The injected flag makes repeat callbacks a no-op. The casts throw ClassCastException
        // unless the activity is a FavoriteActivity and its component is a FavoriteActivityBinder.
        if (!activity.injected) {
            activity.injected = true;
            ((FavoriteActivityBinder) activity.generatedComponent()).injectFavoriteActivity((FavoriteActivity) activity);
        }
    }
}
