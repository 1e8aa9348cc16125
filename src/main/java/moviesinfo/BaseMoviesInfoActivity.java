/*
 * Lets MoviesInfoActivity be injected by Hilt. A context-available listener added in the
 * constructor injects the activity once, through the component that generatedComponent builds
 * lazily under lock. findViewById is narrowed to a non-null return type for callers. The default
 * ViewModel factory is wrapped by Hilt's. A subclass that is not a MoviesInfoActivity makes the
 * listener's cast fail.
 */
package moviesinfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velvenor.app.ui.movies.info.MoviesInfoActivity;

import app.movies.ui.MoviesActivityCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt-style base of the movie info screen: the component is created once, and the activity is
 * injected once, when its context first becomes available.
 */
public abstract class BaseMoviesInfoActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Guards the single creation of activityComponent.
     */
    public final Object lock = new Object();

    /**
     * This field is volatile so that the unlocked null check sees a fully constructed manager.
     */
    public volatile ActivityComponentManager activityComponent;

    /**
     * Set before injecting, so a later firing of the listener skips injection.
     */
    public boolean injected = false;

    public BaseMoviesInfoActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((MoviesActivityCallback) generatedComponent()).injectMoviesInfoActivity((MoviesInfoActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (activityComponent == null) {
            synchronized (lock) {
                // A second thread that waited on the lock finds the manager already made and
                // reuses it.
                if (activityComponent == null) {
                    activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponent.generatedComponent();
    }

    /** The screen's code reads each view of its layout as present. */
    @Override
    @NonNull
    public <T extends View> T findViewById(int id) {
        // The annotation only declares the result non-null. The lookup itself is unchanged.
        return super.findViewById(id);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built through Hilt's factory, with the normal one as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
