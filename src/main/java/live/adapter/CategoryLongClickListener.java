/*
 * Long-press handler for a channel row. It looks up the channel at the holder's current adapter
 * position and hands it, with that position, to the adapter's optional long-click callback.
 */
package live.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class CategoryLongClickListener implements View.OnLongClickListener {
    public final LiveChannelAdapter.ChannelViewHolder holder;
    public final LiveChannelAdapter owner;

    @Override
    public final boolean onLongClick(View it) {
        LiveChannelAdapter.ChannelViewHolder viewHolder = this.holder;
        LiveChannelAdapter adapter = this.owner;
        Function2 callback;
        // getAdapterPosition returns -1 when the holder is not bound to a position. That case is
        // skipped so the channels list is never indexed with -1.
        if (viewHolder.getAdapterPosition() > -1) {
            if (adapter.onChannelLongClick != null) {
                callback = adapter.onChannelLongClick;
                Object channel = adapter.channels.get(viewHolder.getAdapterPosition());
                callback.invoke(channel, viewHolder.getAdapterPosition());
            }


        }
        // Returns true so the long press counts as consumed whether or not a callback ran.
        return true;
    }

    public CategoryLongClickListener(LiveChannelAdapter.ChannelViewHolder holder, LiveChannelAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }
}
