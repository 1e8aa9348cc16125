/*
 * Context-available listener that injects the movies activity through its generated Hilt
 * component.
 */
package app.movies.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velvenor.app.ui.movies.MoviesActivity;

public class MoviesActivityInjector implements OnContextAvailableListener {
    public final MoviesComponentActivity component;

    public MoviesActivityInjector(MoviesComponentActivity context) {
        this.component = context;
    }

    @Override
    public void onContextAvailable(Context c) {
        // The injected flag on the activity limits injection to one run, even if the listener
        // fires again.
        if (!this.component.injected) {
            component.injected = true;
            ((MoviesActivityCallback) component.generatedComponent()).injectMoviesActivity((MoviesActivity) component);
        }
    }
}
