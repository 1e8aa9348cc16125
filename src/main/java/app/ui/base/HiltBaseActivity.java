/*
 * Lazily builds a Hilt activity component manager and injects the activity through it. Each
 * constructor registers a context-available listener, so injection runs once when the activity's
 * context becomes available in onCreate, before subclass code uses injected fields. The component
 * is cast to AuthActiveInjector and the activity to AuthActiveActivity, so a subclass that is not
 * an AuthActiveActivity fails with ClassCastException on its first injection.
 */
package app.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.velvenor.app.ui.auth.active.AuthActiveActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hilt base for {@link AuthActiveActivity}: injects the activity once its context is available.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unsynchronized read in componentManager() sees a fully built manager across
     * threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltBaseActivity() {
        super();
        _initHiltInternal();
    }

    public HiltBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    /**
     * Called from both constructors so the listener is in place before onCreate reports the
     * context as available.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the outer null check skips the lock after the first call, and the
     * second check under the lock keeps two racing threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Public and non-final, so a subclass can supply a different manager; componentManager() calls
     * it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory so view models are created through Hilt's
        // activity-level factory, with the default passed along.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this activity once through the generated component.
     */
    public void inject() {
        // The flag makes later calls no-ops, so only the first call injects.
        if (!injected) {
            injected = true;
            ((AuthActiveInjector) generatedComponent()).injectAuthActiveActivity((AuthActiveActivity) this);
        }
    }
}
