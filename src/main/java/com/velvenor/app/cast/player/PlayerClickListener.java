package com.velvenor.app.cast.player;

import android.view.View;

import com.velvenor.app.ui.liveExo.LiveExoPlayer;

/**
 * A click on LiveExoPlayer's content opens or closes the channel menu.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final LiveExoPlayer player;

    public PlayerClickListener(LiveExoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // Each click flips the menu, so two quick clicks leave it as it was.
        player.toggleSubmenu();
    }
}
