package app.series.ui;

import androidx.lifecycle.f0_2;

import e.g_2;

/**
 * Base activity owning the lazily built component and an injected flag read by ActivityInjectHook.
 */
public abstract class HiltBaseActivity extends g_2 implements hb.b_2 {
    /**
     * Volatile so a fully constructed manager is seen by threads that skip the lock.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so injection runs before the activity's context-dependent
        // setup.
        addOnContextAvailableListener(new ActivityInjectHook(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        // The manager is never null here, since the block above creates it on first use.
        return componentManager.generatedComponent();
    }

    @Override
    public f0_2.b_2 getDefaultViewModelProviderFactory() {
        return fb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
