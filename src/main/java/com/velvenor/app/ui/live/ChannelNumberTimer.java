package com.velvenor.app.ui.live;

import android.os.CountDownTimer;

/**
 * Waits after the last typed digit, then looks up the typed channel number off the UI thread.
 */
public class ChannelNumberTimer extends CountDownTimer {
    public final LiveZalPlayer player;

    public ChannelNumberTimer(LiveZalPlayer player, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.player = player;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The lookup runs on a new thread, so this callback returns at once.
        new ChannelLookupThread(this).start();
    }
}
