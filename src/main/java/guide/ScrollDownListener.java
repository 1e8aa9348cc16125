/*
 * Shifts the guide down one row per click and redraws, stopping once the last row is visible: with
 * 20 rows and 8 visible, firstVisibleRow reaches 12 but not 13.
 */
package guide;

import android.view.View;

import com.alrifen.guideview.ui.GuideView;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

public class ScrollDownListener implements View.OnClickListener {


    public final NewGuideActivity activity;

    public ScrollDownListener(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GuideView gv = activity.guideView;
        if (gv != null)
            if (gv.rowCount > gv.visibleRowCount + gv.firstVisibleRow) {
                gv.firstVisibleRow++;
                gv.refresh();
            }

    }
}
