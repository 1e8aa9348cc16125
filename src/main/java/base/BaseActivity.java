/*
 * Injects HomeActivity once its context exists: the constructor registers a listener that casts
 * the component to SettingsInjector and calls injectHomeActivity. generatedComponent() builds the
 * ActivityComponentManager on first use under a lock and returns its component on every call.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velvenor.app.ui.home.HomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import settings.SettingsInjector;

/**
 * Hilt-style base of HomeActivity: its component is made once, and the activity is injected once
 * its context is available.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated context callback does nothing.
     */
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SettingsInjector) generatedComponent()).injectHomeActivity((HomeActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: once the manager exists the lock is skipped, and the recheck under
        // componentLock keeps two threads from each making one.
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
