package app.live;

import android.os.CountDownTimer;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.live.LiveZalPlayer;

/**
 * Loads the guide of the channel that kept focus in the list until the countdown ends.
 */
public class ChannelFocusTimer extends CountDownTimer {
    public final LiveZalPlayer player;
    public final ChannelModel channel;

    public ChannelFocusTimer(LiveZalPlayer player, long millisInFuture, long countDownInterval, ChannelModel channel) {
        super(millisInFuture, countDownInterval);
        this.player = player;
        this.channel = channel;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // CountDownTimer calls this only when the countdown runs out without being cancelled. The
        // stream id goes to selectChannel as text.
        player.liveViewModel.selectChannel(String.valueOf(channel.getStreamId()));
    }
}
