/*
 * Base activity that lazily builds a Hilt activity component and returns it as its generated
 * component. The constructor registers HiltContextListener, so injection runs when the context
 * first becomes available, and the default view model factory is wrapped so Hilt can supply view
 * models.
 */
package guide;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltComponentActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile is needed for the double-checked locking below; without it another thread could see
     * a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set once injection has run, so that it is not run a second time.
     */
    public boolean injected = false;

    public HiltComponentActivity() {
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
