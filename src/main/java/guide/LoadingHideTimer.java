package guide;

import android.os.CountDownTimer;
import android.view.View;

import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

/**
 * One-shot timer that may hide the EPG loader when it finishes.
 */
public class LoadingHideTimer extends CountDownTimer {

    public final NewGuideActivity activity;

    public LoadingHideTimer(NewGuideActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Ticks are unused; only finishing matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Hide loading indicator when we reach here
        // check if there are unfetched items in channels
        if (this.activity.channelsMissingEpg.size() == 0) {
            // Only hide the indicator when we finished loading all epg data for all channels
            this.activity.epgLoading.setVisibility(View.GONE);
        }

    }
}
