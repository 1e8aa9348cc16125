/*
 * Shifts the guide one column right per click and redraws, stopping once the last column is
 * visible: with 10 columns and 4 visible, firstVisibleColumn stops at 6.
 */
package guide;

import android.view.View;

import com.alrifen.guideview.ui.GuideView;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

public class ScrollRightListener implements View.OnClickListener {

    public final NewGuideActivity activity;

    public ScrollRightListener(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuideView gv = this.activity.guideView;
        if (gv != null)
            if (gv.columnCount > gv.visibleColumnCount + gv.firstVisibleColumn) {
                gv.firstVisibleColumn++;
                gv.refresh();
            }

    }

}
