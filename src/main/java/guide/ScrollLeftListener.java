/*
 * Shifts the guide one column left per click and redraws, stopping at column 0; clicks do nothing
 * while the activity has no guide view.
 */
package guide;

import android.view.View;

import com.alrifen.guideview.ui.GuideView;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

public class ScrollLeftListener implements View.OnClickListener {

    public final NewGuideActivity activity;

    public ScrollLeftListener(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuideView gv = this.activity.guideView;
        if (gv != null)
            if (gv.firstVisibleColumn > 0) {
                gv.firstVisibleColumn--;
                gv.refresh();
            }

    }

}
