/*
 * Injects the activity's dependencies once its context is available, and the injected flag turns
 * later calls into no-ops. The casts require the component to be a SeriesActivityCallback and the
 * activity to be a SeriesActivity.
 */
package series;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velvenor.app.ui.series.SeriesActivity;

public class HiltInjector implements OnContextAvailableListener {
    public final BaseSeriesActivity activity;

    public HiltInjector(BaseSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            SeriesActivityCallback injector = (SeriesActivityCallback) activity.generatedComponent();
            injector.injectSeriesActivity((SeriesActivity) activity);
        }
    }
}
