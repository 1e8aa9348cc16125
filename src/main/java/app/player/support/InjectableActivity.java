/*
 * Base activity that supplies a Hilt activity component. The constructor registers a
 * PlayerExoInjector, so injection runs once the context becomes available. generatedComponent
 * builds the ActivityComponentManager on first use and returns its component. The default view
 * model factory is wrapped in Hilt's activity factory.
 */
package app.player.support;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public InjectableActivity() {
        addOnContextAvailableListener(new PlayerExoInjector(this));

    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set by PlayerExoInjector on its first callback, so injection happens at most once per
     * instance.
     */
    public boolean injected = false;
}
