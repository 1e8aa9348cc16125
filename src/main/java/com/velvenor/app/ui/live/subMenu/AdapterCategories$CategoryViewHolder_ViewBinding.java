package com.velvenor.app.ui.live.subMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.maxottactive.app.R;

import p1.b_2;
import p1.c_2;

/**
 * Binds the category row views to the holder and routes clicks on linear_channel_item to play().
 */
public class AdapterCategories$CategoryViewHolder_ViewBinding implements Unbinder {
    public AdapterCategories$CategoryViewHolder_ViewBinding(AdapterCategories.CategoryViewHolder holder, View view) {
        // Looks up the view once and reuses it for the field and the click listener.
        View view2 = c_2.b(view, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'");
        holder.linear_channel_item = c_2.a(view2, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                holder.play();
            }
        });
        holder.tv_channel_name_item = c_2.a(c_2.b(view, R.id.tv_channel_name_item, "field 'tv_channel_name_item'"), R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
        holder.categoryIcon = c_2.a(c_2.b(view, R.id.img_channel_image_item, "field 'categoryIcon'"), R.id.img_channel_image_item, "field 'categoryIcon'", ImageView.class);
        holder.lockImg = c_2.a(c_2.b(view, R.id.lockImg, "field 'lockImg'"), R.id.lockImg, "field 'lockImg'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
