package series;

import androidx.lifecycle.f0_2;

/**
 * Hilt base activity; the component is created lazily and only once.
 */
public abstract class BaseSeriesActivity extends e.g_2 implements hb.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public BaseSeriesActivity() {
        addOnContextAvailableListener(new HiltInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field lets readers skip the lock once the manager
        // exists.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public f0_2.b_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can get Hilt-provided dependencies.
        return fb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
