/*
 * Each guide row gets its own listener, holding that row's position and holder. When the row gains
 * focus, the listener records the position on the adapter and gives the row the focused
 * background. When the row loses focus, it restores the normal background.
 */
package common;

import android.view.View;

import com.maxottactive.app.R;
import com.velvenor.app.ui.guide.AdapterEPG;

/**
 * Remembers the focused listing of the single-channel guide and shows it with the focused style.
 */
public class EpgItemFocusListener implements View.OnFocusChangeListener {
    public final AdapterEPG adapter;
    public final int position;
    public final boolean isArchive;
    public final AdapterEPG.EpgListingViewHolder holder;

    public EpgItemFocusListener(AdapterEPG adapter, int position, boolean isArchive, AdapterEPG.EpgListingViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.isArchive = isArchive;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // focusPosition holds the last row that gained focus. Losing focus does not clear it.
            adapter.focusPosition = position;
            holder.linear_epg_item.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_focused));
        } else {
            // Only the background changes. The recorded position stays as it was.
            holder.linear_epg_item.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_normal));
        }
    }
}
