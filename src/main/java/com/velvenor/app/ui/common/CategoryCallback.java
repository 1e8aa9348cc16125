/*
 * Adapts the live search dialog's selection callback to the player: each selected channel is
 * passed directly to LiveExoPlayer.playChannel.
 */
package com.velvenor.app.ui.common;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.liveExo.LiveExoPlayer;

import app.ui.livesearch.LiveSearchDialogFragment;

/**
 * Plays the channel picked in the live search dialog.
 */
public final class CategoryCallback implements LiveSearchDialogFragment.ChannelSelectListener {
    public final LiveExoPlayer player;

    public CategoryCallback(LiveExoPlayer player) {
        this.player = player;
    }

    @Override
    public void onChannelSelected(ChannelModel channel) {
        // No filtering happens here. The channel plays exactly as the dialog passed it.
        player.playChannel(channel);
    }
}
