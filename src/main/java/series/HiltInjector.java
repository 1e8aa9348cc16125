package series;

import android.content.Context;

import com.velvenor.app.ui.series.SeriesActivity;

/**
 * Runs injection when the activity's context becomes available.
 */
public class HiltInjector implements b.b_2 {
    public final BaseSeriesActivity activity;

    public HiltInjector(BaseSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The injected flag keeps this to one injection, even if the listener fires again.
        if (!activity.injected) {
            activity.injected = true;
            SeriesActivityInjector injector = (SeriesActivityInjector) activity.generatedComponent();
            injector.injectSeriesActivity((SeriesActivity) activity);
        }
    }
}
