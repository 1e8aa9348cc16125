package series;

import android.content.Context;

import androidx.recyclerview.widget.q_2;

public final class TopSnapScroller extends q_2 {
    // -1 snaps the target to the start of the list.
    @Override
    public int k() {
        // -1 snaps the target to the start of the list.
        return -1;
    }

    public TopSnapScroller(Context context) {
        super(context);
    }
}
