/*
 * Wires a NewGuideActivity to its layout. The constructor looks up twelve views inside the given
 * source view by resource id, casts each one to the type its field expects, and stores it directly
 * in the activity's fields. Each lookup passes a description such as "field 'epg_title'". The
 * Butter Knife utilities put that description in the exception message when a view is absent or
 * has the wrong type.
 */
package com.velvenor.app.ui.liveWithGuide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alrifen.guideview.ui.GuideView;
import com.maxottactive.app.R;

import butterknife.internal.Utils;

public class NewGuideActivity_ViewBinding implements Unbinder {
    /**
     * source must already contain every one of these ids. Assignments run in order, so the first
     * missing or mistyped view throws, fields assigned before it stay set, and later ones are left
     * untouched.
     */
    public NewGuideActivity_ViewBinding(NewGuideActivity target, View source) {


        target.epgTitleLayout = Utils.castView(Utils.findRequiredView(source, R.id.epgTitleLayout,
                "field 'epgTitleLayout'"), R.id.epgTitleLayout,
                "field 'epgTitleLayout'", ConstraintLayout.class);

        target.epg_title = Utils.castView(Utils.findRequiredView(source, R.id.epg_title, "field 'epg_title'"), R.id.epg_title, "field 'epg_title'", TextView.class);
        target.epg_disc = Utils.castView(Utils.findRequiredView(source, R.id.epg_disc, "field 'epg_disc'"), R.id.epg_disc, "field 'epg_disc'", TextView.class);
        target.channelName = Utils.castView(Utils.findRequiredView(source, R.id.channelName, "field 'channelName'"), R.id.channelName, "field 'channelName'", TextView.class);
        target.epgLoading = Utils.castView(Utils.findRequiredView(source, R.id.epgLoading, "field 'epgLoading'"), R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);

        target.guideView = Utils.castView(Utils.findRequiredView(source, R.id.guideView, "field 'guideView'"), R.id.guideView, "field 'guideView'", GuideView.class);
        target.current_time = Utils.castView(Utils.findRequiredView(source, R.id.current_time, "field 'current_time'"), R.id.current_time, "field 'current_time'", TextView.class);
        // The field is playerView but the layout id is player_view. The description names the
        // field, so an error here reports playerView rather than the id.
        target.playerView = Utils.castView(Utils.findRequiredView(source, R.id.player_view, "field 'playerView'"), R.id.player_view, "field 'playerView'", PlayerView.class);
        target.contentLayout = Utils.castView(Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.main_media_frame = Utils.castView(Utils.findRequiredView(source, R.id.main_media_frame,"field 'main_media_frame'"), R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
        target.full_screen = Utils.castView(Utils.findRequiredView(source, R.id.full_screen,"field 'full_screen'"), R.id.full_screen, "field 'full_screen'", FrameLayout.class);
        target.player_progress = Utils.castView(Utils.findRequiredView(source, R.id.player_progress, "field 'player_progress'"), R.id.player_progress, "field 'player_progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
