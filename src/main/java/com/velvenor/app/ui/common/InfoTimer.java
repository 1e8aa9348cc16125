/*
 * Counts down 8000 ms in 1000 ms ticks and ignores the ticks. When the countdown finishes, it
 * hides the player's channel info layout.
 */
package com.velvenor.app.ui.common;

import android.os.CountDownTimer;
import android.view.View;

import com.velvenor.app.ui.liveExo.LiveExoPlayer;

/**
 * Hides LiveExoPlayer's channel info overlay when the countdown ends.
 */
public final class InfoTimer extends CountDownTimer {
    public final LiveExoPlayer player;

    public InfoTimer(LiveExoPlayer player) {
        super(8000L, 1000L);
        this.player = player;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // This runs on the thread the timer was started from, which may touch the view only if
        // that is the UI thread.
        player.channelInfoLayout.setVisibility(View.GONE);
    }
}
