/*
 * Member-injection entry point that the activity's generated component is cast to.
 */
package app.series.ui;

import com.velvenor.app.ui.series.info.SeriesInfoActivity;

public interface SeriesInfoInjector {
    void injectSeriesInfoActivity(SeriesInfoActivity activity);
}
