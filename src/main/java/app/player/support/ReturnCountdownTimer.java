/*
 * Countdown that shows a toast with the remaining whole seconds on each tick and calls
 * initializePlayer on the player when it finishes.
 */
package app.player.support;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.velvenor.app.ui.player.PlayerExo;

public class ReturnCountdownTimer extends CountDownTimer {
    public final PlayerExo player;
    public ReturnCountdownTimer(PlayerExo player, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.player = player;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4500 ms remaining shows as 4.
        Toast.makeText(player.getApplicationContext(), "Voltamos em  " + millisUntilFinished / 1000 + " S ! ", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onFinish() {
        int initialValue = PlayerExo.INITIAL_VALUE;
        player.initializePlayer();
    }
}
