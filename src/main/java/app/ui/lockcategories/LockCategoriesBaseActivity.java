package app.ui.lockcategories;

import androidx.lifecycle.ViewModelProvider;

import compat.CompatActivity;

import component.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactory;

public abstract class LockCategoriesBaseActivity extends CompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LockCategoriesBaseActivity() {
        // Injection is deferred until a context is available rather than done in the constructor.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager,
        // and the recheck under the lock ensures at most one is created.
        if (componentManager == null) {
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
        // Hilt's factory wraps the default one.
        return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
