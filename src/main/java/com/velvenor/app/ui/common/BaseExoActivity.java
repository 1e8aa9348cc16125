/*
 * Lets a LiveExoPlayer subclass be injected by Hilt. The constructor registers a listener that,
 * the first time a context is available, injects the activity through the component returned by
 * generatedComponent. That component is created lazily, exactly once, under componentLock. The
 * default ViewModel factory is wrapped by Hilt's so that Hilt view models can be built. The
 * subclass must be a LiveExoPlayer, or the cast in the listener fails.
 */
package com.velvenor.app.ui.common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velvenor.app.ui.liveExo.LiveExoPlayer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt-style base of LiveExoPlayer: its component is made once, and the activity is injected once
 * its context is available.
 */
public abstract class BaseExoActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * This field is volatile so the unlocked first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseExoActivity() {
        addOnContextAvailableListener(context -> {
            // The flag keeps injection to at most once per instance, even if the listener fires
            // again.
            if (!injected) {
                injected = true;
                ((LiveExoPlayerInjector) generatedComponent()).injectLiveExoPlayer((LiveExoPlayer) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requests with no explicit factory go through Hilt's factory, with the normal one as its
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
