/*
 * Finds the six guide-screen views by id in the given root view and stores each one in the
 * matching public field of GuideActivity, after casting it to that field's type. A missing id or a
 * view of another type makes ButterKnife throw an error that names the field. unbind does nothing,
 * so the activity keeps its view references.
 */
package com.velvenor.app.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    // The view with id date goes into the field named date_tv.
    target.date_tv = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date_tv'"), R.id.date, "field 'date_tv'", TextView.class);
    target.channelLogo = Utils.castView(Utils.findRequiredView(source, R.id.channelLogo, "field 'channelLogo'"), R.id.channelLogo, "field 'channelLogo'", ImageView.class);
    target.channelName = Utils.castView(Utils.findRequiredView(source, R.id.channelName, "field 'channelName'"), R.id.channelName, "field 'channelName'", TextView.class);
    target.epg_rv = Utils.castView(Utils.findRequiredView(source, R.id.epg_rv, "field 'epg_rv'"), R.id.epg_rv, "field 'epg_rv'", RecyclerView.class);
    target.epgLoading = Utils.castView(Utils.findRequiredView(source, R.id.epgLoading, "field 'epgLoading'"), R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
    target.no_content_txt = Utils.castView(Utils.findRequiredView(source, R.id.no_content_txt, "field 'no_content_txt'"), R.id.no_content_txt, "field 'no_content_txt'", TextView.class);
  }

    /**
     * Nothing is released here, so the fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
