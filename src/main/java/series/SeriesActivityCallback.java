package series;

import com.velvenor.app.ui.series.SeriesActivity;

/**
 * Injects the series activity; the activity component implements it.
 */
public interface SeriesActivityCallback {
    void injectSeriesActivity(SeriesActivity seriesActivity);
}
