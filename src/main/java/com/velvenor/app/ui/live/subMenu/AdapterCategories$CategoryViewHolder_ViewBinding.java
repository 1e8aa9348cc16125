/*
 * Connects a category row's views to an AdapterCategories.CategoryViewHolder in the Butterknife
 * style. Each required id is looked up in the row view, cast to its widget type and stored in the
 * holder's public fields. The row container also gets a debounced click listener that calls the
 * holder's play method. The holder's constructor runs this binding before it attaches its
 * FocusListener.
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

public class AdapterCategories$CategoryViewHolder_ViewBinding implements Unbinder {
    public AdapterCategories$CategoryViewHolder_ViewBinding(AdapterCategories.CategoryViewHolder holder, View view) {
        // The view is looked up once and reused because it is both a holder field and the click
        // target; if the id is absent from the layout, the lookup throws with this description.
        View view2 = Utils.findRequiredView(view, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'");
        holder.linear_channel_item = Utils.castView(view2, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so a fast double press runs play only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.play();
            }
        });
        holder.tv_channel_name_item = Utils.castView(Utils.findRequiredView(view, R.id.tv_channel_name_item, "field 'tv_channel_name_item'"), R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
        holder.categoryIcon = Utils.castView(Utils.findRequiredView(view, R.id.img_channel_image_item, "field 'categoryIcon'"), R.id.img_channel_image_item, "field 'categoryIcon'", ImageView.class);
        holder.lockImg = Utils.castView(Utils.findRequiredView(view, R.id.lockImg, "field 'lockImg'"), R.id.lockImg, "field 'lockImg'", ImageView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references for its whole life.
     */
    @Override
    public void unbind() {
    }
}
