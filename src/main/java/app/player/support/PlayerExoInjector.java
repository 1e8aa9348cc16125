/*
 * Runs member injection on the activity once its context is available, through the component cast
 * to PlayerComponent.
 */
package app.player.support;

import android.content.Context;

import com.velvenor.app.ui.player.PlayerExo;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PlayerExoInjector implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public PlayerExoInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context ctx) {
        // The injected flag turns later context callbacks into no-ops. The activity must be a
        // PlayerExo for the cast to succeed.
        if (!activity.injected) {
            activity.injected = true;
            ((PlayerComponent) activity.generatedComponent()).injectPlayerExo((PlayerExo) activity);
        }
    }
}
