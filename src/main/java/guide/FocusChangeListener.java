/*
 * Forwards each focus change on a channel row's view to the guide activity's scheduleEpgPreview,
 * passing the row fixed at construction and whether focus was gained or lost.
 */
package guide;

import android.view.View;

import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

import cell.ChannelRow;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final NewGuideActivity activity;
    public final ChannelRow item;

    public FocusChangeListener(NewGuideActivity activity, ChannelRow showItem) {
        this.activity = activity;
        this.item = showItem;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        activity.scheduleEpgPreview(item, hasFocus);
    }
}
