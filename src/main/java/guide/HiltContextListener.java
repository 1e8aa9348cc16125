/*
 * Runs field injection for the guide activity once its context is available, through the component
 * returned by generatedComponent.
 */
package guide;

import android.content.Context;

import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// A OnContextAvailableListener that injects the activity.
public class HiltContextListener implements OnContextAvailableListener {
    public final HiltComponentActivity activity;

    public HiltContextListener(HiltComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag turns later callbacks into no-ops; the cast makes this listener fail with
        // ClassCastException on any activity other than NewGuideActivity.
        if (!activity.injected) {
            activity.injected = true;
            GuideActivityInjector component =
                    (GuideActivityInjector) activity.generatedComponent();

            component.injectNewGuideActivity((NewGuideActivity) activity);
        }
    }
}
