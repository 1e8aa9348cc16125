/*
 * Waits for the host activity's context to become available, then injects the activity once by
 * casting its generated component to SeriesInfoInjector.
 */
package app.series.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velvenor.app.ui.series.info.SeriesInfoActivity;

public class ActivityInjectHook implements OnContextAvailableListener {
    public final HiltBaseActivity component;

    public ActivityInjectHook(HiltBaseActivity component) {
        this.component = component;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity hostActivity = this.component;
        // The flag turns repeat context callbacks into no-ops.
        if (!hostActivity.injected) {
            // The flag is set before the cast, so injection is tried at most once per activity,
            // and the cast requires the host to be a SeriesInfoActivity.
            hostActivity.injected = true;
            ((SeriesInfoInjector) hostActivity.generatedComponent()).injectSeriesInfoActivity((SeriesInfoActivity) hostActivity);
        }
    }
}
