/*
 * Countdown that does nothing on ticks. When it finishes, it resets and reloads the player's
 * channels, but only if the player's ignoreBack flag is set at that moment.
 */
package app.live;

import android.os.CountDownTimer;

import com.velvenor.app.ui.live.LiveZalPlayer;

public class HideTimer extends CountDownTimer {
    public final LiveZalPlayer player;

    public HideTimer(LiveZalPlayer player, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.player = player;
    }

    @Override public void onTick(long millisUntilFinished) {}

    @Override public void onFinish() {
        if(player.ignoreBack){
            player.resetAndReloadChannels();
        }
    }
}
