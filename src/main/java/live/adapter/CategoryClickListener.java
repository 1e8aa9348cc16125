/*
 * Click handler shared by two adapters. It records which adapter and item it was built for, and on
 * click passes that item and its position to the adapter's callback. The constructor that is
 * called sets kind, and onClick uses kind to cast target and item back to the matching types.
 */
package live.adapter;

import android.view.View;

import com.velvenor.app.data.model.LockCategoriesModel;
import com.velvenor.app.data.model.live.ChannelModel;

import kotlin.jvm.functions.Function2;
import app.ui.lockcategories.LockCategoriesAdapter;

public final class CategoryClickListener implements View.OnClickListener {
    // 0: channel item of LiveChannelAdapter, 1: item of LockCategoriesAdapter
    public final int kind;
    public final Object target;
    public final Object item;
    public final int position;

    @Override
    public final void onClick(View v) {
        // Any kind other than 0 takes the lock-categories path. Only the two constructors set
        // kind, so it is always 0 or 1.
        switch (this.kind) {
            case 0:
                LiveChannelAdapter channelAdapter = (LiveChannelAdapter) this.target;
                ChannelModel channelModel = (ChannelModel) this.item;
                // This is the position captured when the listener was built. For the channel
                // adapter it is the position from the latest bind.
                int position = this.position;

                // The callback is read when the click happens, so it must be set on the adapter
                // before any row is tapped.
                Function2 onChannelClick = channelAdapter.onChannelClick;
                onChannelClick.invoke(channelModel, position);
                return;

            default:
                LockCategoriesAdapter lockCategoriesAdapter = (LockCategoriesAdapter) this.target;
                LockCategoriesModel model = (LockCategoriesModel) this.item;
                int lockPosition = this.position;
                lockCategoriesAdapter.listener.onCategoryClick(model, lockPosition);
                return;
        }

    }

    public CategoryClickListener(LiveChannelAdapter target, ChannelModel item, int position) {
        kind = 0;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    public CategoryClickListener(LockCategoriesAdapter target, LockCategoriesModel item, int position) {
        kind = 1;
        this.target = target;
        this.item = item;
        this.position = position;
    }
}
