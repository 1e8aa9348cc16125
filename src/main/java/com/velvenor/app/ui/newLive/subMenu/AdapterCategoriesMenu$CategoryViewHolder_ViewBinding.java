/*
 * Binds a category menu item by looking up the required linear_channel_item view in source and
 * casting it to LinearLayout. Each step throws IllegalStateException with the given description if
 * the view is missing or of another type. It then checks that holder is non-null, and unbind has
 * nothing to release.
 */
package com.velvenor.app.ui.newLive.subMenu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

import java.util.Objects;

public class AdapterCategoriesMenu$CategoryViewHolder_ViewBinding implements Unbinder {

    public AdapterCategoriesMenu$CategoryViewHolder_ViewBinding(AdapterCategoriesMenu$CategoryViewHolder holder, View source) {
        View views = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'ReOrderFun'");
        LinearLayout layout = Utils.castView(views, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        Objects.requireNonNull(holder);
        // Binding cannot complete; the constructor always throws here.
        throw null;
    }

    @Override
    public void unbind() {
    }
}
