/*
 * Click listener that plays the episode at seasonIndex and episodeIndex through
 * activity.playEpisode; every variant value leads to the same call.
 */
package series;

import android.view.View;

import com.velvenor.app.ui.series.SeriesActivity;

public final class SeriesClickListener2 implements View.OnClickListener {

    public final SeriesActivity activity;

    /**
     * Passed to playEpisode as the first argument, with episodeIndex as the second.
     */
    public final int seasonIndex;

    public final int episodeIndex;
    public final int variant;

    public SeriesClickListener2(SeriesActivity seriesActivity, int seasonIndex, int episodeIndex, int variant) {
        this.variant = variant;
        this.activity = seriesActivity;
        this.seasonIndex = seasonIndex;
        this.episodeIndex = episodeIndex;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view argument is not used.
        switch (this.variant) {
            case 0:
                this.activity.playEpisode(this.seasonIndex, this.episodeIndex);
                return;
            default:
                this.activity.playEpisode(this.seasonIndex, this.episodeIndex);
                return;
        }
    }
}
