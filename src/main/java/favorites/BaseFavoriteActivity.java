/*
 * Base activity that sets up Hilt-style injection. The constructor registers a
 * FavoriteActivityInjector that fires once a context exists. generatedComponent lazily builds a
 * single ActivityComponentManager that all threads share. The default ViewModel factory is wrapped
 * so Hilt can supply ViewModels.
 */
package favorites;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseFavoriteActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked null test in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by FavoriteActivityInjector so that injection runs at most once.
     */
    public boolean injected = false;

    public BaseFavoriteActivity() {
        this.addOnContextAvailableListener(new FavoriteActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
