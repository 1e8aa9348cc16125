package app.player.support;

import android.content.Context;

import com.velvenor.app.ui.player.PlayerExo;

import contextaware.ActivityInjectable;

/**
 * Injects the activity once its context is available, guarding against a second injection.
 */
public class PlayerExoInjector implements ActivityInjectable {

    public final InjectableActivity activity;

    public PlayerExoInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextReady(Context ctx) {
        // The flag makes repeated context callbacks do nothing after the first injection.
        if (!activity.injected) {
            activity.injected = true;
            ((PlayerComponent) activity.generatedComponent()).inject((PlayerExo) activity);
        }
    }
}
