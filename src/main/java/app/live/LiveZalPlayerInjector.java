package app.live;

import com.velvenor.app.ui.live.LiveZalPlayer;

/**
 * Injector entry for LiveZalPlayer; the activity component implements it.
 */
public interface LiveZalPlayerInjector {
    /**
     * Fills the given player's injected fields from the implementing component.
     */
    void injectLiveZalPlayer(LiveZalPlayer liveZalPlayer);
}
