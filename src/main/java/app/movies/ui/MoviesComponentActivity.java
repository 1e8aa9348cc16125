/*
 * Base activity for the movies screen that owns its Hilt activity component and starts field
 * injection. The constructor registers MoviesActivityInjector, which asks generatedComponent() for
 * the component once the context is available; the component manager is created on first use, and
 * the default ViewModel factory is routed through Hilt.
 */
package app.movies.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MoviesComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public final Object lock = new Object();

    /**
     * Volatile so the double-checked creation in generatedComponent() hands a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager activityComponent;

    public boolean injected = false;

    public MoviesComponentActivity() {
        addOnContextAvailableListener(
                new MoviesActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock so two threads cannot each create a manager.
        if (activityComponent == null) {
            synchronized (lock) {
                if (activityComponent == null) {
                    activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponent.generatedComponent();
    }

    /** The screens' code reads each view of its layout as present. */
    @Override
    @NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
