/*
 * Shifts the guide one row up per click and redraws, stopping at row 0; clicks do nothing while
 * the activity has no guide view.
 */
package guide;

import android.view.View;

import com.alrifen.guideview.ui.GuideView;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

public class ScrollUpListener implements View.OnClickListener {

    public final NewGuideActivity activity;

    public ScrollUpListener(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuideView gv = this.activity.guideView;
        if (gv != null)
            if (gv.firstVisibleRow > 0) {
                gv.firstVisibleRow--;
                gv.refresh();
            }

    }
}
