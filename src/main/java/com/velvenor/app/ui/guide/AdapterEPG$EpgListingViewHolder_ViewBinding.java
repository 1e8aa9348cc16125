/*
 * Binds the five views of one guide listing row into the holder's public fields by finding each id
 * in the row view and casting it to the field's type. A missing id or a view of another type makes
 * ButterKnife throw an error that names the field. unbind is empty, so the holder keeps its view
 * references.
 */
package com.velvenor.app.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

public class AdapterEPG$EpgListingViewHolder_ViewBinding implements Unbinder {
  public AdapterEPG$EpgListingViewHolder_ViewBinding(AdapterEPG.EpgListingViewHolder target,
      View source) {
    target.linear_epg_item = Utils.castView(Utils.findRequiredView(source, R.id.linear_epg_item, "field 'linear_epg_item'"), R.id.linear_epg_item, "field 'linear_epg_item'", ConstraintLayout.class);
    target.epg_name = Utils.castView(Utils.findRequiredView(source, R.id.epg_name, "field 'epg_name'"), R.id.epg_name, "field 'epg_name'", TextView.class);
    target.epg_time_s = Utils.castView(Utils.findRequiredView(source, R.id.epg_time_s, "field 'epg_time_s'"), R.id.epg_time_s, "field 'epg_time_s'", TextView.class);
    target.epg_time_e = Utils.castView(Utils.findRequiredView(source, R.id.epg_time_e, "field 'epg_time_e'"), R.id.epg_time_e, "field 'epg_time_e'", TextView.class);
    // The view with id is_archive goes into the field named timeShift. This is the icon that
    // AdapterEPG shows or hides for archived programmes.
    target.timeShift = Utils.castView(Utils.findRequiredView(source, R.id.is_archive, "field 'timeShift'"), R.id.is_archive, "field 'timeShift'", ImageView.class);
  }

    /**
     * Nothing is released here, so the bound fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
