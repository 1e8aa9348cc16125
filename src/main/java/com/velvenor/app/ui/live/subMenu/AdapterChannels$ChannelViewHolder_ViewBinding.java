/*
 * Connects a channel row's views to an AdapterChannels.ChannelViewHolder. Each required id is
 * found in the row, cast to its widget type and stored on the holder. The row container carries
 * two handlers: a debounced click that calls play and a long click that calls channelFavorite.
 */
package com.velvenor.app.ui.live.subMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.maxottactive.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterChannels$ChannelViewHolder_ViewBinding implements Unbinder {
    public AdapterChannels$ChannelViewHolder_ViewBinding(AdapterChannels.ChannelViewHolder holder, View view) {
        // The view is looked up once because the same view is a field and the target of two
        // listeners; if the id is missing, the lookup throws with this description.
        View view2 = Utils.findRequiredView(view, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'channelFavorite'");
        holder.linear_channel_item = Utils.castView(view2, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.play();
            }
        });
        // This plain listener is not debounced; when channelFavorite returns true, the long press
        // is consumed and the click listener does not fire.
        view2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return holder.channelFavorite();
            }
        });
        holder.tv_channel_num_item = Utils.castView(Utils.findRequiredView(view, R.id.tv_channel_num_item, "field 'tv_channel_num_item'"), R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
        holder.img_channel_image_item = Utils.castView(Utils.findRequiredView(view, R.id.img_channel_image_item, "field 'img_channel_image_item'"), R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
        holder.img_channel_star_item = Utils.castView(Utils.findRequiredView(view, R.id.img_channel_star_item, "field 'img_channel_star_item'"), R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
        holder.tv_channel_name_item = Utils.castView(Utils.findRequiredView(view, R.id.tv_channel_name_item, "field 'tv_channel_name_item'"), R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
        // The is_archive view is stored in the field named timeShift.
        holder.timeShift = Utils.castView(Utils.findRequiredView(view, R.id.is_archive, "field 'timeShift'"), R.id.is_archive, "field 'timeShift'", ImageView.class);
    }

    /**
     * Nothing is released; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
