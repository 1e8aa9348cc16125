/*
 * Wires a LiveZalPlayer instance to its inflated view tree in a single pass inside the
 * constructor. For each of a fixed set of resource ids it looks the view up in source, casts it to
 * the widget class the field expects, and stores it in the matching field of target. For controls
 * that react to clicks, the same lookup result also gets a ClickListener that forwards to a
 * no-argument method on target. A few buttons near the end get only a listener and no field.
 * Target fields are filled in the order written.
 */
package com.velvenor.app.ui.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.maxottactive.app.R;

import org.videolan.libvlc.util.VLCVideoLayout;

import p1.ClickListener;
import p1.ViewFinder;

/**
 * Implements butterknife's Unbinder so callers can hold the binding through that interface; all of
 * the binding work is done by the constructor.
 */
public class LiveZalPlayer_ViewBinding implements Unbinder {
  /**
   * target receives every field assignment and every click callback, and source is the view
   * searched for each id. target is final because the anonymous listeners below capture it and
   * call back into it after the constructor has returned. Each lookup passes a description string
   * naming the member or members it serves alongside the id.
   */
  public LiveZalPlayer_ViewBinding(final LiveZalPlayer target, View source) {
    // Two video surfaces are bound: this PlayerView from ExoPlayer here, and a VLCVideoLayout from
    // libVLC further down. Both are looked up through findRequiredView, so the layout has to
    // provide both ids.
    target.playerView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.video_view, "field 'playerView'"), R.id.video_view, "field 'playerView'", PlayerView.class);
    // castView gets the found view, the same id again, a field-only description and the expected
    // class; here R.id.zalPlayerLoadingView is expected to be a FrameLayout. Changing a widget's
    // type in the layout means changing the class passed here and the field's declared type
    // together, or the assignment no longer matches.
    target.zalPlayerLoadingView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zalPlayerLoadingView, "field 'zalPlayerLoadingView'"), R.id.zalPlayerLoadingView, "field 'zalPlayerLoadingView'", FrameLayout.class);
    target.progressBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zalPlayerProgressBar, "field 'progressBar'"), R.id.zalPlayerProgressBar, "field 'progressBar'", ProgressBar.class);
    target.motionSubMenu = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.motionSubMenu, "field 'motionSubMenu'"), R.id.motionSubMenu, "field 'motionSubMenu'", MotionLayout.class);
    target.controlsLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.controlsLayout, "field 'controlsLayout'"), R.id.controlsLayout, "field 'controlsLayout'", LinearLayout.class);
    // The field name and the id differ here (rv_channels against rv_channelsSubMenu), as with
    // rv_categoryS below. A rename on either side should also update the description strings so
    // they stay accurate.
    target.rv_channels = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rv_channelsSubMenu, "field 'rv_channels'"), R.id.rv_channelsSubMenu, "field 'rv_channels'", RecyclerView.class);
    target.catName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.catName, "field 'catName'"), R.id.catName, "field 'catName'", TextView.class);
    target.channelsNum = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.channelsNum, "field 'channelsNum'"), R.id.channelsNum, "field 'channelsNum'", TextView.class);
    target.rv_categoryS = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rv_categorySubMenu, "field 'rv_categoryS'"), R.id.rv_categorySubMenu, "field 'rv_categoryS'", RecyclerView.class);
    target.motionChannelInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.motionChannelInfo, "field 'motionChannelInfo'"), R.id.motionChannelInfo, "field 'motionChannelInfo'", MotionLayout.class);
    target.channel_info_logo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.channel_info_logo, "field 'channel_info_logo'"), R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
    target.tv_channel_name = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_channel_name, "field 'tv_channel_name'"), R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.guideIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.guideIcon, "field 'guideIcon'"), R.id.guideIcon, "field 'guideIcon'", ImageView.class);
    target.tv_channel_num = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_channel_num, "field 'tv_channel_num'"), R.id.tv_channel_num, "field 'tv_channel_num'", TextView.class);
    target.tv_group_name = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_group_name, "field 'tv_group_name'"), R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    // The following fields make up the now/next programme guide block: titles, from/to time
    // labels, a description, a duration and a time progress bar. epgLoading and loginLoadingView
    // are separate ProgressBars bound next to it.
    target.epglayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.epglayout, "field 'epglayout'"), R.id.epglayout, "field 'epglayout'", LinearLayout.class);
    target.epgLoading = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.epgLoading, "field 'epgLoading'"), R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
    target.loginLoadingView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.loginLoadingView, "field 'loginLoadingView'"), R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
    target.info_now_title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.info_now_title, "field 'info_now_title'"), R.id.info_now_title, "field 'info_now_title'", TextView.class);
    target.epg_disc = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.epg_disc, "field 'epg_disc'"), R.id.epg_disc, "field 'epg_disc'", TextView.class);
    target.epg_duration = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.epg_duration, "field 'epg_duration'"), R.id.epg_duration, "field 'epg_duration'", TextView.class);
    target.epg_time_progress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.epg_time_progress, "field 'epg_time_progress'"), R.id.epg_time_progress, "field 'epg_time_progress'", ProgressBar.class);
    target.now_epg_from = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.now_epg_from, "field 'now_epg_from'"), R.id.now_epg_from, "field 'now_epg_from'", TextView.class);
    target.now_epg_to = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.now_epg_to, "field 'now_epg_to'"), R.id.now_epg_to, "field 'now_epg_to'", TextView.class);
    target.info_next_title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.info_next_title, "field 'info_next_title'"), R.id.info_next_title, "field 'info_next_title'", TextView.class);
    target.next_epg_from = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.next_epg_from, "field 'next_epg_from'"), R.id.next_epg_from, "field 'next_epg_from'", TextView.class);
    target.next_epg_to = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.next_epg_to, "field 'next_epg_to'"), R.id.next_epg_to, "field 'next_epg_to'", TextView.class);
    target.channelNumView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.channelNumView, "field 'channelNumView'"), R.id.channelNumView, "field 'channelNumView'", FrameLayout.class);
    target.tv_channel_number = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_channel_number, "field 'tv_channel_number'"), R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
    // rv_epg and rv_days are bound only as fields; no adapter, layout manager or listener is
    // attached to them here.
    target.rv_epg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rv_epg, "field 'rv_epg'"), R.id.rv_epg, "field 'rv_epg'", RecyclerView.class);
    target.rv_days = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rv_days, "field 'rv_days'"), R.id.rv_days, "field 'rv_days'", RecyclerView.class);
    // The view with this id has to be a CoordinatorLayout, since that is the class passed to
    // castView and the type of the field.
    target.playerActivity = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.playerActivity, "field 'playerActivity'"), R.id.playerActivity, "field 'playerActivity'", CoordinatorLayout.class);
    target.loading = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", FrameLayout.class);
    target.currentChannelIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.currentChannelIcon, "field 'currentChannelIcon'"), R.id.currentChannelIcon, "field 'currentChannelIcon'", ImageView.class);
    target.currentChannelName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.currentChannelName, "field 'currentChannelName'"), R.id.currentChannelName, "field 'currentChannelName'", TextView.class);
    target.currentChannelCat = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.currentChannelCat, "field 'currentChannelCat'"), R.id.currentChannelCat, "field 'currentChannelCat'", TextView.class);
    // The libVLC surface, bound the same way as the ExoPlayer PlayerView above, so target holds
    // references to both.
    target.view_vlc_layout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.view_vlc_layout, "field 'view_vlc_layout'"), R.id.view_vlc_layout, "field 'view_vlc_layout'", VLCVideoLayout.class);
    target.currentEpgLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.currentEpgLayout, "field 'currentEpgLayout'"), R.id.currentEpgLayout, "field 'currentEpgLayout'", LinearLayout.class);
    target.currentEpgTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.currentEpgTitle, "field 'currentEpgTitle'"), R.id.currentEpgTitle, "field 'currentEpgTitle'", TextView.class);
    target.currentEpgTime = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.currentEpgTime, "field 'currentEpgTime'"), R.id.currentEpgTime, "field 'currentEpgTime'", TextView.class);
    target.currentEpgTimeProgress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.currentEpgTimeProgress, "field 'currentEpgTimeProgress'"), R.id.currentEpgTimeProgress, "field 'currentEpgTimeProgress'", ProgressBar.class);
    target.remainingEpgTime = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.remainingEpgTime, "field 'remainingEpgTime'"), R.id.remainingEpgTime, "field 'remainingEpgTime'", TextView.class);
    target.currentEPGDescription = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.currentEPGDescription, "field 'currentEPGDescription'"), R.id.currentEPGDescription, "field 'currentEPGDescription'", TextView.class);
    target.menuIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.menuIcon, "field 'menuIcon'"), R.id.menuIcon, "field 'menuIcon'", ImageView.class);
    // A shared local, reused for every view that needs both a field and a listener. One lookup
    // result feeds both the cast and setOnClickListener, so the same id is not searched twice.
    View view;
    // The description names both the field and the handler method, because this single lookup
    // serves both.
    view = ViewFinder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon' and method 'openSearch'");
    target.searchIcon = ViewFinder.castView(view, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    // setOnClickListener accepts ClickListener, so ClickListener is a View.OnClickListener. Its
    // doClick override ignores the clicked view v and calls target directly, which is why the
    // handlers on target take no arguments.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openSearch();
      }
    });
    // The same lookup, cast and listener pattern as searchIcon, forwarding to
    // openFavoriteCategory.
    view = ViewFinder.findRequiredView(source, R.id.favoriteIcon, "field 'favoriteIcon' and method 'openFavoriteCategory'");
    target.favoriteIcon = ViewFinder.castView(view, R.id.favoriteIcon, "field 'favoriteIcon'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openFavoriteCategory();
      }
    });
    // lockIcon sits between listener bindings but is bound as a field only; it gets no click
    // handler here.
    target.lockIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lockIcon, "field 'lockIcon'"), R.id.lockIcon, "field 'lockIcon'", ImageView.class);
    // settingIcon here and settingsBtn further down are distinct views, and both route clicks to
    // openSettings. Changing that method changes what both of them do.
    view = ViewFinder.findRequiredView(source, R.id.settingIcon, "field 'settingIcon' and method 'openSettings'");
    target.settingIcon = ViewFinder.castView(view, R.id.settingIcon, "field 'settingIcon'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openSettings();
      }
    });
    // The movies, series and history icons each follow the same three steps (lookup, cast into the
    // field, attach a forwarding listener), each with its own handler.
    view = ViewFinder.findRequiredView(source, R.id.moviesIcon, "field 'moviesIcon' and method 'openMoviesActivity'");
    target.moviesIcon = ViewFinder.castView(view, R.id.moviesIcon, "field 'moviesIcon'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openMoviesActivity();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.seriesIcon, "field 'seriesIcon' and method 'openSeriesActivity'");
    target.seriesIcon = ViewFinder.castView(view, R.id.seriesIcon, "field 'seriesIcon'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openSeriesActivity();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.historyIcon, "field 'historyIcon' and method 'openHistoryActivity'");
    target.historyIcon = ViewFinder.castView(view, R.id.historyIcon, "field 'historyIcon'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openHistoryActivity();
      }
    });
    // The audio and subtitle buttons are ImageViews whose clicks call openAudio and openSubtitle
    // on target.
    view = ViewFinder.findRequiredView(source, R.id.audioBtn, "field 'audioBtn' and method 'openAudio'");
    target.audioBtn = ViewFinder.castView(view, R.id.audioBtn, "field 'audioBtn'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openAudio();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.subtitleBtn, "field 'subtitleBtn' and method 'openSubtitle'");
    target.subtitleBtn = ViewFinder.castView(view, R.id.subtitleBtn, "field 'subtitleBtn'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openSubtitle();
      }
    });
    // The string repeats the handler name changeAspectRation. Renaming that method on target means
    // updating both this description and the call inside doClick.
    view = ViewFinder.findRequiredView(source, R.id.screenFitBtn, "field 'screenFitBtn' and method 'changeAspectRation'");
    target.screenFitBtn = ViewFinder.castView(view, R.id.screenFitBtn, "field 'screenFitBtn'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.changeAspectRation();
      }
    });
    // screenFitTV is a TextView bound next to screenFitBtn but without a handler, so clicks on it
    // reach nothing set up here.
    target.screenFitTV = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.screenFitTV, "field 'screenFitTV'"), R.id.screenFitTV, "field 'screenFitTV'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tvReplayBtn, "field 'tvReplayBtn' and method 'openTvReplayBtn'");
    target.tvReplayBtn = ViewFinder.castView(view, R.id.tvReplayBtn, "field 'tvReplayBtn'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openTvReplayBtn();
      }
    });
    // The second view wired to openSettings; it has its own field, settingsBtn, separate from
    // settingIcon.
    view = ViewFinder.findRequiredView(source, R.id.settingsBtn, "field 'settingsBtn' and method 'openSettings'");
    target.settingsBtn = ViewFinder.castView(view, R.id.settingsBtn, "field 'settingsBtn'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openSettings();
      }
    });
    // draggableView is bound as a CardView field only; no touch or click handling is attached in
    // this class.
    target.draggableView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.draggableView, "field 'draggableView'"), R.id.draggableView, "field 'draggableView'", CardView.class);
    // From here on, the views get a listener but no field. The description names only the method,
    // and the reference is dropped after setOnClickListener, so target keeps no direct handle to
    // these buttons.
    view = ViewFinder.findRequiredView(source, R.id.newBarBtn, "method 'openNewBar'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.openNewBar();
      }
    });
    // The four direction buttons (up, right, bottom, left) each map to their own handler on target
    // rather than one shared method.
    view = ViewFinder.findRequiredView(source, R.id.upBtn, "method 'upBtnClicked'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.upBtnClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rightBtn, "method 'rightBtnClicked'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.rightBtnClicked();
      }
    });
    // The same listener-only pattern as upBtn and rightBtn, forwarding to bottomBtnClicked.
    view = ViewFinder.findRequiredView(source, R.id.bottomBtn, "method 'bottomBtnClicked'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.bottomBtnClicked();
      }
    });
    // The last lookup. Once the constructor returns, every id above has been resolved and every
    // listener attached.
    view = ViewFinder.findRequiredView(source, R.id.leftBtn, "method 'leftBtnClicked'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(
          View v) {
        target.leftBtnClicked();
      }
    });
  }

  /**
   * Required by Unbinder. Calling it leaves the fields and listeners assigned by the constructor
   * as they are.
   */
  @Override
  public void unbind() {
  }
}
