package com.velvenor.app.ui.common;

import com.velvenor.app.ui.liveExo.LiveExoPlayer;

/**
 * Injector entry for LiveExoPlayer; the activity component implements it.
 */
public interface LiveExoPlayerInjector {
    /**
     * Called once per activity, from the context listener of BaseExoActivity.
     */
    void injectLiveExoPlayer(LiveExoPlayer liveExoPlayer);
}
