/*
 * Fills a MoviesViewHolder's fields with views found by id in source, each cast to its declared
 * type, and routes clicks on itemRecords to openPlayerActivity. The holder and the clicked view
 * are kept so unbind can null the fields and remove the listener. A second unbind throws
 * IllegalStateException.
 */
package com.velvenor.app.ui.newSettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

public class AdapterRecords$MoviesViewHolder_ViewBinding implements Unbinder {

    public AdapterRecords$MoviesViewHolder_ViewBinding(AdapterRecords.MoviesViewHolder holder, View source) {
        View views = Utils.findRequiredView(source, R.id.itemRecords, "field 'itemRecords' and method 'openPlayerActivity'");
        holder.itemRecords = Utils.castView(views, R.id.itemRecords, "field 'itemRecords'", LinearLayout.class);
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a fast double press calls openPlayerActivity only once.
        views.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.openPlayerActivity();
            }
        });
        holder.recordName = Utils.castView(Utils.findRequiredView(source, R.id.recordName, "field 'recordName'"), R.id.recordName, "field 'recordName'", TextView.class);
        holder.dateTV = Utils.castView(Utils.findRequiredView(source, R.id.dateTV, "field 'dateTV'"), R.id.dateTV, "field 'dateTV'", TextView.class);
        holder.recordImg = Utils.castView(Utils.findRequiredView(source, R.id.recordImg, "field 'recordImg'"), R.id.recordImg, "field 'recordImg'", ImageView.class);
        this.target = holder;
        this.view = views;
    }

    private AdapterRecords.MoviesViewHolder target;
    private View view;

    @Override
    public void unbind() {
        AdapterRecords.MoviesViewHolder holder = this.target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        holder.itemRecords = null;
        holder.recordName = null;
        holder.dateTV = null;
        holder.recordImg = null;
        // The listener is removed through the stored view rather than holder.itemRecords, because
        // that field was nulled just above.
        view.setOnClickListener(null);
        view = null;
    }
}
