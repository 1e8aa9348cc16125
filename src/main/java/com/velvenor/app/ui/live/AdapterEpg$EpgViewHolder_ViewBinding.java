/*
 * Fills the four view fields of an AdapterEpg row holder from the inflated row layout. Each
 * required lookup throws, naming the field, if its id is absent, and each cast checks the view's
 * class. No click handling is wired here, and unbind leaves the fields set.
 */
package com.velvenor.app.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

public class AdapterEpg$EpgViewHolder_ViewBinding implements Unbinder {
    public AdapterEpg$EpgViewHolder_ViewBinding(AdapterEpg.EpgViewHolder holder, View source) {
        holder.epgItemContent= Utils.castView(Utils.findRequiredView(source, R.id.epgItemContent, "field 'epgItemContent'"),
                R.id.epgItemContent, "field 'epgItemContent'", LinearLayout.class);
        holder.egpTitle = Utils.castView(Utils.findRequiredView(source, R.id.egpTitle, "field 'egpTitle'"),
                R.id.egpTitle, "field 'egpTitle'", TextView.class);
        // The field called Start is bound to the view with id epgStart, so the field name and the
        // id differ.
        holder.Start = Utils.castView(Utils.findRequiredView(source, R.id.epgStart, "field 'Start'"),
                R.id.epgStart, "field 'Start'", TextView.class);
        holder.playEpg = Utils.castView(Utils.findRequiredView(source, R.id.playEpg, "field 'playEpg'"),
                R.id.playEpg, "field 'playEpg'", ImageView.class);

    }

    @Override
    public void unbind() {
    }
}
