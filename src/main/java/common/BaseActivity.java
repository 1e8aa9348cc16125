/*
 * Lets GuideActivity be injected by Hilt. The constructor adds a context-available listener that
 * injects the activity once through the component from generatedComponent. That component is built
 * lazily, a single time, with double-checked locking on componentLock. The default ViewModel
 * factory is wrapped by Hilt's. A subclass that is not a GuideActivity makes the cast in the
 * listener fail.
 */
package common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velvenor.app.ui.guide.GuideActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import guide.GuideActivityInjector;

/**
 * Hilt-style base of GuideActivity: its component is made once, and the activity is injected
 * once its context is available.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * This field is volatile because generatedComponent reads it outside the lock before deciding
     * whether to lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            // Once injected is set, any later firing of the listener does nothing.
            if (!injected) {
                injected = true;
                ((GuideActivityInjector) generatedComponent()).injectGuideActivity((GuideActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated under the lock so that concurrent first callers share a
                // single manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models, and the normal factory is kept as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
