/*
 * Declares one callback that receives a SeriesActivity.
 */
package series;

import com.velvenor.app.ui.series.SeriesActivity;

public interface SeriesActivityCallback {
    void injectSeriesActivity(SeriesActivity seriesActivity);
}
