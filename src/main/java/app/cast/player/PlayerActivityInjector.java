package app.cast.player;

import com.velvenor.app.ui.vlcPlayer.PlayerActivity;

/**
 * Component able to inject the VLC player screen.
 */
public interface PlayerActivityInjector {
    /**
     * Called once per activity, from the context-available listener in PlayerActivity2's
     * constructor.
     */
    void injectPlayerActivity(PlayerActivity playerActivity);
}
