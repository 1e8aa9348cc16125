/*
 * Looks up a search row's linear_channel_item view for a searchViewHolder, requiring it to exist
 * and be a LinearLayout, then checks that the holder is non-null; unbind has nothing to release.
 */
package com.velvenor.app.ui.live.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.maxottactive.app.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class AdapterSearch$searchViewHolder_ViewBinding implements Unbinder {
    public AdapterSearch$searchViewHolder_ViewBinding(AdapterSearch$searchViewHolder holder, View view) {
        LinearLayout layout = Utils.castView(Utils.findRequiredView(view, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'"), R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        Objects.requireNonNull(holder);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
