/*
 * Injects AuthActivity through its activity component the first time the activity has a context;
 * generatedComponent() creates the ActivityComponentManager lazily and returns the component it
 * holds.
 */
package auth;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velvenor.app.ui.auth.userPass.AuthActivity;

import authcoroutines.AuthCoroutinesInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt-style base of AuthActivity: its component is made once, and the activity is injected once
 * its context is available.
 */
public abstract class BaseAuthActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to one run even if the context listener is called again.
     */
    private boolean injected = false;

    public BaseAuthActivity() {
        addOnContextAvailableListener(context -> {
            // The cast below throws ClassCastException for any subclass that is not an
            // AuthActivity.
            if (!injected) {
                injected = true;
                ((AuthCoroutinesInjector) generatedComponent()).injectAuthActivity((AuthActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked null check see a manager made on another thread;
        // the second check under componentLock stops two threads from both creating one.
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
        // ViewModels created by default go through the injection-aware factory, which wraps the
        // standard one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
