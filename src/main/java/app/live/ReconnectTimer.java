/*
 * Countdown that retries playback. While the player is not playing, each tick shows a toast with
 * the remaining whole seconds. On finish, if still not playing, the current channel's stream URL
 * is rebuilt from server, username and password and then played.
 */
package app.live;

import android.os.CountDownTimer;

import com.velvenor.app.ui.live.LiveZalPlayer;
import toast.ToastHelper;

public class ReconnectTimer extends CountDownTimer{
    public final LiveZalPlayer player;

    public ReconnectTimer(LiveZalPlayer player, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.player = player;
    }

    @Override public void onTick(long millisUntilFinished) {
        if (!player.player.isPlaying()) {
            // Seconds are truncated, so 4999 ms left shows as 4.
            ToastHelper.makeText(player.getApplicationContext(), "Reconnect in  " + (millisUntilFinished / 1000L) + " S ! ", 3).show();
        }

    }

    @Override public void onFinish() {
        if (!player.player.isPlaying()) {
            player.playStream(player.currentChannel.getChannelStreamUrl(player.serverUrl, player.username, player.password));
        }
    }
}
