/*
 * Injects members into the live player activity the first time its context becomes available. The
 * activity's injected flag makes any later callback return at once. The generated component is
 * cast to LiveZalPlayerInjector and the activity to LiveZalPlayer, so the activity must be a
 * LiveZalPlayer.
 */
package app.live;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velvenor.app.ui.live.LiveZalPlayer;

public class HiltContextListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public HiltContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (injectableActivity.injected) {
            return;
        }
        injectableActivity.injected = true;
        ((LiveZalPlayerInjector) injectableActivity.generatedComponent()).injectLiveZalPlayer((LiveZalPlayer) injectableActivity);
    }
}
