/*
 * Smooth scroller that ends with the target item's top edge aligned to the list's top, since -1 is
 * SNAP_TO_START.
 */
package series;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class TopSnapScroller extends LinearSmoothScroller {
    @Override
    protected int getVerticalSnapPreference() {
        return -1;
    }

    public TopSnapScroller(Context context) {
        super(context);
    }
}
