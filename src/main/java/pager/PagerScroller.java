package pager;

import android.content.Context;
import android.widget.Scroller;

/**
 * The scroller the home screen puts into its pager in place of the pager's own.
 */
public final class PagerScroller extends Scroller {
    /**
     * Adds nothing to Scroller, so the pager keeps the default interpolator and durations.
     */
    public PagerScroller(Context context) {
        super(context);
    }
}
