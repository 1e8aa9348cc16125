package favorites;

import android.content.Context;

import b.b_2;

import com.velvenor.app.ui.favourites.FavoriteActivity;

public class FavoriteActivityInjector implements b_2 {

    public final BaseFavoriteActivity baseFavoriteActivity;

    public FavoriteActivityInjector(BaseFavoriteActivity baseFavoriteActivity) {
        this.baseFavoriteActivity = baseFavoriteActivity;
    }

    @Override
    public void a(Context context) {
        BaseFavoriteActivity activity = this.baseFavoriteActivity;
        // The flag makes injection run once even if the context-available callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((FavoriteActivityComponent) activity.generatedComponent()).inject((FavoriteActivity) activity);
        }
    }
}
