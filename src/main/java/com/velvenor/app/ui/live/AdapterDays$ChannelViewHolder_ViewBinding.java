/*
 * Binds the three views of a day row to their fields in AdapterDays.ChannelViewHolder, and sends
 * clicks on the row container to the holder's play method. Each required lookup throws an
 * exception naming the field if its id is missing from the inflated layout, and each cast checks
 * the view's class.
 */
package com.velvenor.app.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

public class AdapterDays$ChannelViewHolder_ViewBinding implements Unbinder {
    public AdapterDays$ChannelViewHolder_ViewBinding(AdapterDays.ChannelViewHolder holder, View source) {
        View view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'");
        holder.linear_channel_item = Utils.castView( view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        // The debouncing listener ignores further clicks that arrive before the current one has
        // been handled, so one quick double tap does not call play twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                holder.play();
            }
        });
        holder.tv_channel_day = Utils.castView(Utils.findRequiredView(source, R.id.tv_channel_day, "field 'tv_channel_day'"),
                R.id.tv_channel_day, "field 'tv_channel_day'", TextView.class);
        holder.tv_channel_day2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_channel_day2, "field 'tv_channel_day2'"),
                R.id.tv_channel_day2, "field 'tv_channel_day2'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
