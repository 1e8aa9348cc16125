package favorites;

import androidx.lifecycle.ViewModelProvider;

import e.g_2;

import hb.b_2;

public abstract class BaseFavoriteActivity extends g_2 implements b_2 {

    /**
     * Volatile so the double-checked lazy creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseFavoriteActivity() {
        // Registering in the constructor makes injection happen before onCreate uses injected
        // fields.
        this.addOnContextAvailableListener(new FavoriteActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built through the generated component.
        return fb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
