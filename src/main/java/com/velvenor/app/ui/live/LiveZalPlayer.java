/*
 * Live TV screen that lists categories and their channels, plays the chosen channel with ExoPlayer
 * when preferences.getPlayerType() is 1 and with libVLC otherwise, and overlays channel info and
 * now/next EPG data. One screenState string decides which overlay shows: key and click handlers
 * move it between "player", "newBar", "options_mune", "sub_menu_cat", "sub_menu_cha", "epg_List"
 * and "EPGDAYS", and an observer set in onCreate shows or hides views for each. Zapping sets
 * currentChannel and currentChannelIndex within the shared channels list, then calls playStream
 * and saveLastChannel. LiveViewModel supplies categories, channels and EPG through LiveData, and
 * worker threads post loaded channel lists back with runOnUiThread.
 */
package com.velvenor.app.ui.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.InjectableActivity;
import app.live.DragTouchListener;
import app.live.ReconnectTimer;
import app.live.RestoreDragListener;
import app.live.HideDragListener;
import app.net.UserAgent;
import app.prefs.AppPrefs;
import app.tooltip.PopupController;
import app.ui.util.UiUtils;

import toast.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.GuideDayModel;
import com.velvenor.app.data.model.guide.EpgListing;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.ui.MainViewModel;
import com.velvenor.app.ui.live.subMenu.AdapterCategories;
import com.velvenor.app.ui.live.subMenu.AdapterChannels;
import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.newLive.LiveViewModel;
import com.velvenor.app.ui.newSettings.SettingsDialog;
import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.ui.player.TrackSelectionDialog;
import com.velvenor.app.ui.search.SearchActivity;
import com.velvenor.app.ui.search.SearchViewModel;
import com.velvenor.app.ui.series.SeriesActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.video.VideoListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

@SuppressLint("NonConstantResourceId")
public class LiveZalPlayer extends InjectableActivity implements Player.EventListener, VideoListener, AdapterChannels.ChannelListener, AdapterCategories.CategoryListener, AdapterDays.DaySelectionListener, AdapterEpg.EpgSelectionListener {

    @BindView(R.id.playerView)
    public PlayerView playerView;

    @BindView(R.id.draggableView)
    public CardView draggableView;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    /**
     * Shown in onCreate and hidden when the channels LiveData delivers a list.
     */
    @BindView(R.id.loading)
    public FrameLayout loading;
    @BindView(R.id.catName)
    public TextView catName;
    @BindView(R.id.channelsNum)
    public TextView channelsNum;

    @BindView(R.id.rv_categoryS)
    public RecyclerView rv_categoryS;
    @BindView(R.id.rv_channels)
    public RecyclerView rv_channels;
    @BindView(R.id.tv_channel_name)
    public TextView tv_channel_name;
    @BindView(R.id.tv_channel_num)
    public TextView tv_channel_num;
    @BindView(R.id.screenFitTV)
    public TextView screenFitTV;
    @BindView(R.id.epg_disc)
    public TextView epg_disc;
    @BindView(R.id.epg_duration)
    public TextView epg_duration;
    @BindView(R.id.info_now_title)
    public TextView info_now_title;
    @BindView(R.id.now_epg_from)
    public TextView now_epg_from;
    @BindView(R.id.now_epg_to)
    public TextView now_epg_to;

    @BindView(R.id.info_next_title)
    public TextView info_next_title;
    @BindView(R.id.next_epg_from)
    public TextView next_epg_from;
    @BindView(R.id.next_epg_to)
    public TextView next_epg_to;

    @BindView(R.id.epg_time_progress)
    public ProgressBar epg_time_progress;

    @BindView(R.id.rv_epg)
    public RecyclerView rv_epg;
    @BindView(R.id.rv_days)
    public RecyclerView rv_days;

    @BindView(R.id.epglayout)
    public LinearLayout epglayout;

    @BindView(R.id.epgLoading)
    public ProgressBar epgLoading;

    @BindView(R.id.loginLoadingView)
    public ProgressBar loginLoadingView;

    @BindView(R.id.controlsLayout)
    public LinearLayout controlsLayout;

    @BindView(R.id.motionSubMenu)
    public MotionLayout motionSubMenu;

    @BindView(R.id.motionChannelInfo)
    public MotionLayout motionChannelInfo;

    /**
     * Holds the typed digits; ChannelLookupThread parses this label's text, not
     * channelNumberInput.
     */
    @BindView(R.id.tv_channel_number)
    public TextView tv_channel_number;

    @BindView(R.id.logo)
    public ImageView channel_info_logo;
    @BindView(R.id.tv_group_name)
    public TextView tv_group_name;

    @BindView(R.id.menuIcon)
    public ImageView menuIcon;
    @BindView(R.id.channelNumView)
    public FrameLayout channelNumView;
    @BindView(R.id.playerActivity)
    public CoordinatorLayout playerActivity;

    /**
     * Visible until setCategories receives a non-empty category list.
     */
    @BindView(R.id.zalPlayerLoadingView)
    public FrameLayout zalPlayerLoadingView;

    @BindView(R.id.screenFitBtn)
    public ImageView screenFitBtn;

    @BindView(R.id.currentEpgTitle)
    public TextView currentEpgTitle;

    @BindView(R.id.currentEpgTime)
    public TextView currentEpgTime;

    @BindView(R.id.currentEPGDescription)
    public TextView currentEPGDescription;

    @BindView(R.id.currentChannelIcon)
    public ImageView currentChannelIcon;

    @BindView(R.id.currentChannelName)
    public TextView currentChannelName;

    @BindView(R.id.currentChannelCat)
    public TextView currentChannelCat;

    @BindView(R.id.currentEpgTimeProgress)
    public ProgressBar currentEpgTimeProgress;

    @BindView(R.id.remainingEpgTime)
    public TextView remainingEpgTime;

    @BindView(R.id.currentEpgLayout)
    public LinearLayout currentEpgLayout;

    @BindView(R.id.settingsBtn)
    public ImageView settingsBtn;

    @BindView(R.id.guideIcon)
    public ImageView guideIcon;

    @BindView(R.id.search)
    public ImageView searchIcon;

    @BindView(R.id.history)
    public ImageView historyIcon;

    @BindView(R.id.movies)
    public ImageView moviesIcon;

    @BindView(R.id.series)
    public ImageView seriesIcon;

    @BindView(R.id.lock)
    public ImageView lockIcon;

    @BindView(R.id.setting)
    public ImageView settingIcon;

    @BindView(R.id.favorite)
    public ImageView favoriteIcon;

    public static final int defaultMode = 0;

    /**
     * Built in onCreate over the channels list; ChannelSwitchRunnable, showChannelList and the
     * LEFT key path skip their list updates while it is still null.
     */
    public AdapterChannels channelsAdapter;

    public AdapterCategories categoriesAdapter;

    /**
     * Scrolls rv_channels; currentChannelIndex and the adapter's focusedPosition are passed to
     * scrollToPosition so the focused row is on screen.
     */
    public RecyclerView.LayoutManager channelsLayoutManager;
    public RecyclerView.LayoutManager categoriesLayoutManager;
    /**
     * At most one ReconnectTimer runs: onPlayerError cancels the previous one before starting a
     * new 5 s countdown.
     */
    public CountDownTimer errorRetryTimer;
    /**
     * Only used when the player type is 1; playStream releases it and builds a new one for every
     * stream, and releasePlayer sets it back to null.
     */
    public SimpleExoPlayer player;
    /**
     * Assigned with each ExoPlayer build; openSubtitle and openAudio return without a dialog while
     * it is null.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Both animators are only built on mobile, so they stay null on TV, which is why
     * showChannelInfo checks fadeOutAnimator before starting it.
     */
    public AnimatorSet fadeInAnimator;
    public AnimatorSet fadeOutAnimator;
    public float dragOffsetX;
    public float dragOffsetY;
    /**
     * Either "tv" or "mobile", set in onCreate from UiUtils.getDeviceType; only "mobile" enables
     * the draggable overlay and its fades.
     */
    public String deviceType;

    public PopupController moviesTooltip;

    public PopupController searchTooltip;

    public PopupController favoriteTooltip;

    public PopupController seriesTooltip;

    public PopupController historyTooltip;

    public PopupController settingsTooltip;

    /**
     * Read from preferences in onCreate and passed to getChannelStreamUrl whenever a channel's
     * stream URL is built.
     */
    public String serverUrl, username, password;

    public LiveViewModel liveViewModel;
    public SearchViewModel searchViewModel;
    public AppPrefs preferences;
    /**
     * Applied to both MotionLayouts, so every transitionToState finishes almost at once and
     * onTransitionCompleted soon reacts to the end state.
     */
    public int transitionDuration = 5; // 5 ms
    /**
     * Digits typed on the remote; KEYCODE_0 is not appended while it is empty, showChannelNumber
     * resets it once it reaches five characters, and ChannelFoundRunnable clears it after a
     * lookup.
     */
    public String channelNumberInput = "";
    /**
     * Shared by the 8 s info-hide timer from showChannelInfo and the 3 s ChannelNumberTimer from
     * showChannelNumber; each creator cancels whatever timer is held here, and the newBar key
     * handler restarts whichever one it is.
     */
    public CountDownTimer channelInfoTimer;
    public CountDownTimer secondaryTimer;
    public CountDownTimer delayTimer;
    public ArrayList<LiveCategoriesModel> categories = new ArrayList<>();
    /**
     * Most loaders clear and refill this list in place so channelsAdapter keeps showing it;
     * selectCategory instead assigns a new list and hands that same list to the adapter.
     * currentChannelIndex indexes into it.
     */
    public ArrayList<ChannelModel> channels = new ArrayList<>();
    public List<ChannelModel> favorites = new ArrayList<>();
    /**
     * The UP and DOWN keys in "player" keep it within 0 to channels.size() - 1 by refusing to step
     * past either end.
     */
    public int currentChannelIndex;
    public ChannelModel currentChannel;

    /**
     * Starts as "player"; its value is compared with equals and switched on in many handlers, so
     * it must never be null.
     */
    public MutableLiveData<String> screenState = new MutableLiveData<>("player");
    public boolean reloadPending = false;

    // Current aspect mode, stored as ordinal + 1.
    public int aspectMode = 5;

    /**
     * Set by updateNowNextEpg to the first listing whose stop time is later than now, or null when
     * every listing has ended.
     */
    public EpgListing currentListing = null;

    public int selectedIndex = -1;

    /**
     * Holds a "width x height HD/SD" label only while onVideoSizeChanged calls showChannelInfo,
     * and is emptied right after.
     */
    public String videoResolution;

    @BindView(R.id.view_vlc_layout)
    public VLCVideoLayout view_vlc_layout;

    /**
     * Both are created in onCreate whatever the player type is, and released in onDestroy, player
     * before library.
     */
    public LibVLC libVlc = null;
    public MediaPlayer vlcPlayer = null;

    @BindView(R.id.subtitleBtn)
    public ImageView subtitleBtn;

    @BindView(R.id.audioBtn)
    public ImageView audioBtn;

    @BindView(R.id.tvReplayBtn)
    public ImageView tvReplayBtn;

    /**
     * Listens to both motionSubMenu and motionChannelInfo; only onTransitionCompleted acts, keyed
     * on the state id the transition ended in.
     */
    public final MotionLayout.TransitionListener motionListener = new MotionLayout.TransitionListener() {
        @Override
        public void onTransitionChange(MotionLayout motionLayout, int i, int i2, float v) {

        }

        @Override
        public void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {

        }

        @Override
        public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

        }

        @Override
        public void onTransitionCompleted(MotionLayout motionLayout, int state) {
            // Once the submenu has animated to its hidden state it is also set to GONE.
            if (state == R.id.hiddenSubmenu) {
                motionSubMenu.setVisibility(View.GONE);
            }
            if (state == R.id.liveControls) {
                // Gives focus to the first enabled control in the order audio, subtitle, screen
                // fit, replay, settings; disabled ones are skipped because disableView clears
                // their enabled flag. If none is enabled, focus stays where it was.
                if (audioBtn.isEnabled()) {
                    audioBtn.requestFocus();
                } else if (subtitleBtn.isEnabled()) {
                    subtitleBtn.requestFocus();
                } else if (screenFitBtn.isEnabled()) {
                    screenFitBtn.requestFocus();
                } else if (tvReplayBtn.isEnabled()) {
                    tvReplayBtn.requestFocus();
                } else if (settingsBtn.isEnabled()) {
                    settingsBtn.requestFocus();
                }

            }

            // Both end states hide the controls row that the "newBar" state made visible.
            if (state == R.id.channelInfo) {
                controlsLayout.setVisibility(View.GONE);
            }
            if (state == R.id.hiddenInfoAndControls) {
                controlsLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Rebuilt each time EPG data arrives; RIGHT in "sub_menu_cha" does nothing while it is null or
     * has no days.
     */
    public AdapterDays daysAdapter;
    public AdapterEpg epgAdapter;
    /**
     * Listings of the latest EPG response, or null when the response has no data; updateNowNextEpg
     * returns at once while it is null.
     */
    public List<EpgListing> epgListings;
    public String initialScreenState = "player";
    public int tickCounter = 0;
    public Boolean ignoreBack = Boolean.TRUE;
    /**
     * Only set on the VLC path; changeAspectRation reloads this URL after setting a 16x9 or 4x3
     * ratio.
     */
    public String lastStreamUrl = null;
    /**
     * True between onPause and onResume; onPlayerError schedules no reconnect while it is true.
     */
    public Boolean isPaused = Boolean.FALSE;
    /**
     * Bounds used by showCurrentEpg to decide whether to prefix the day; while both are 0 no start
     * can fall between them, so the day is always shown.
     */
    public long windowStart = 0;
    public long windowEnd = 0;

    public final RequestOptions imageOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.default_icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH);

    /**
     * Outside "player" it only hides the info panel, cancelling any pending hide timer and fading
     * the mobile overlay, and returns. In "player" it fills the panel from the channel, shows it,
     * and starts an 8 s timer that hides it again if the screen is still in "player" then.
     * Requires liveViewModel.currentCategory to be set, since its name is shown.
     */
    public final void showChannelInfo(ChannelModel currentChannel) {
        if (!screenState.getValue().equals("player")) {
            if (channelInfoTimer != null) {
                channelInfoTimer.cancel();
            }
            motionChannelInfo.transitionToState(R.id.hiddenInfoAndControls);
            if (fadeOutAnimator != null) {
                fadeOutAnimator.start();
            }
            return;
        }
        // A tvArchive of 1 shows the guide icon and enables the replay button; any other value
        // hides and disables them, which also drops the replay button from the liveControls focus
        // order.
        if (currentChannel.getTvArchive() == 1) {
            guideIcon.setVisibility(View.VISIBLE);
            enableView(tvReplayBtn);
        } else {
            guideIcon.setVisibility(View.GONE);
            disableView(tvReplayBtn);
        }
        // Pads to at least three digits: 7 becomes "007", 42 becomes "042", 1234 stays "1234".
        String num = new DecimalFormat("000").format(currentChannel.getNum());
        tv_channel_num.setText(num + "");
        String name = currentChannel.getName();
        tv_channel_name.setText(name);

        // Load icon.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(LiveZalPlayer.this).load(currentChannel.getStreamIcon()).apply(options)
                .into(channel_info_logo);
        tv_group_name.setText(liveViewModel.currentCategory.getCategoryName());
        motionChannelInfo.transitionToState(R.id.channelInfo);
        // Cancelling first means repeated calls, such as one per zap, restart the full 8 s instead
        // of letting an older timer hide the panel early.
        if (channelInfoTimer != null) {
            channelInfoTimer.cancel();
        }
        // onTick does nothing, so the 1000 ms interval has no effect; only onFinish after 8000 ms
        // matters.
        channelInfoTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (screenState.getValue().equals("player")) {
                    motionChannelInfo.transitionToState(R.id.hiddenInfoAndControls);
                    if (fadeOutAnimator != null) {
                        fadeOutAnimator.start();
                    }
                }
            }
        };
        channelInfoTimer.start();
    }

    /**
     * Called when a day is picked in rv_days: shows that day's listings in a new AdapterEpg,
     * selects the first programme whose stop time (seconds with the EPG hour offset, times 1000)
     * is later than now, and shows it in the current-EPG panel. For stops at 10:00, 11:00 and
     * 12:00 with now at 10:30, index 1 is selected; if all have ended the index stays 0. The
     * ArrayList casts hold for days built by groupByDay. Null listings return at once.
     */
    @Override
    public void showEpgForDay(GuideDayModel guideDay, int position) {

        if (guideDay.getEpgListings() == null) {
            return;
        }
        epgAdapter = new AdapterEpg(this, (ArrayList<EpgListing>) guideDay.getEpgListings(), this);
        epgAdapter.mode = screenState.getValue();
        rv_epg.setAdapter(epgAdapter);

        int currentIndex = 0;
        ArrayList<EpgListing> arrayList = (ArrayList<EpgListing>) guideDay.getEpgListings();
        long now = System.currentTimeMillis();
        for (EpgListing programme : arrayList) {
            long stopTimestamp = Long.parseLong(programme.getStopTimestamp(preferences.getEpgHours())) * 1000;
            if (stopTimestamp > now) {
                currentIndex = arrayList.indexOf(programme);
                break;
            }
        }
        // When the adapter's recyclerView field is null, scrolling is skipped but the selection
        // still updates.
        RecyclerView epgRecyclerView = epgAdapter.recyclerView;
        if (epgRecyclerView != null) {
            epgRecyclerView.scrollToPosition(currentIndex);
        }
        epgAdapter.selectedPosition = currentIndex;
        epgAdapter.notifyDataSetChanged();
        if (currentIndex != -1) {
            showCurrentEpg(arrayList.get(currentIndex));
        }

    }

    /**
     * Groups the listings by the calendar day their start falls on (with the EPG hour offset), in
     * the order they come.
     */
    public final ArrayList<GuideDayModel> groupByDay(List<EpgListing> listings) {
        ArrayList<GuideDayModel> days = new ArrayList<>();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        String lastDay = null;
        for (EpgListing listing : listings) {
            long start = Long.parseLong(listing.getStartTimestamp(preferences.getEpgHours()));
            // Seconds times 1000, formatted in the default time zone, so groups break at local
            // midnight.
            String day = dayFormat.format(new Date(start * 1000));
            // Only the previous listing's day is compared, so the input must be in start order: a
            // listing that returns to an earlier day opens a new group for it. Each GuideDayModel
            // keeps the start of its first listing; starts at 23:30 and 00:30 local time give two
            // groups.
            if (!day.equals(lastDay)) {
                days.add(new GuideDayModel(start, new ArrayList<>()));
                lastDay = day;
            }
            days.get(days.size() - 1).getEpgListings().add(listing);
        }
        return days;
    }

    /**
     * indexOf uses equals, so a current category not equal to any entry of categories gives -1;
     * with no current category the first row, 0, is used.
     */
    public final int getCategoryIndex() {
        if (liveViewModel.currentCategory != null) {
            return categories.indexOf(liveViewModel.currentCategory);
        } else {
            return 0;
        }
    }

    /**
     * Picks "now" as the first listing in epgListings whose stop is later than the clock and
     * "next" as the entry after it, then fills the info panel with titles, hh:mm a times, minutes
     * left and a progress bar counted in milliseconds. A programme from 20:00 to 21:00 viewed at
     * 20:30 gets max 3,600,000, progress 1,800,000 and "30 min". Listings must be in time order
     * for this to find the running one.
     */
    public final void updateNowNextEpg() {
        if (epgListings == null) {
            return;
        }
        EpgListing nextProgram = null;
        // Reset before the search so a list where everything has ended leaves no stale current
        // programme.
        currentListing = null;
        long now = System.currentTimeMillis();

        if (epgListings.size() > 0) {
            for (int epgIndex = 0; epgIndex < epgListings.size(); epgIndex++) {
                EpgListing program = epgListings.get(epgIndex);
                long stopTimestamp = Long.parseLong(program.getStopTimestamp(preferences.getEpgHours())) * 1000;
                if (stopTimestamp > now) {
                    currentListing = program;
                    if (epgListings.size() > epgIndex + 1) {
                        nextProgram = epgListings.get(epgIndex + 1);
                    }
                    break;
                }
            }

            if (currentListing != null) {
                // Cleared first so a programme that has not started yet shows no progress.
                epg_time_progress.setProgress(0);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
                long startTimestamp = (Long.parseLong(currentListing.getStartTimestamp(preferences.getEpgHours())) * 1000);
                long stopTimestamp = (Long.parseLong(currentListing.getStopTimestamp(preferences.getEpgHours())) * 1000);
                String programStart = simpleDateFormat.format(startTimestamp);
                String programEnd = simpleDateFormat.format(stopTimestamp);
                // Whole minutes from the second timestamps: 3600 s gives 60. The setMax below
                // turns this back into milliseconds, so any leftover seconds of the duration are
                // dropped from the bar's maximum.
                long programDuration = (Long.parseLong(currentListing.getStopTimestamp(preferences.getEpgHours())) - Long.parseLong(currentListing.getStartTimestamp(preferences.getEpgHours()))) / 60;
                info_now_title.setText(currentListing.getTitle());

                // An empty description leaves epg_disc with its previous text and visibility.
                if (!TextUtils.isEmpty(currentListing.getDescription())) {
                    epg_disc.setText(currentListing.getDescription());
                    epg_disc.setVisibility(View.VISIBLE);
                }
                now_epg_from.setText(programStart);
                now_epg_to.setText(programEnd);
                // The millisecond difference is cast to int before the divisions, which truncate:
                // 90,500 ms left shows "1 min".
                int remaining = (int) (stopTimestamp - now) / 1000 / 60;
                epg_duration.setText(remaining + " min");
                epg_time_progress.setMax((int) programDuration * 60 * 1000);
                if (currentListing != null) {
                    long nowTime = System.currentTimeMillis();
                    long startT = Long.parseLong(currentListing.getStartTimestamp(preferences.getEpgHours())) * 1000;
                    long endT = Long.parseLong(currentListing.getStopTimestamp(preferences.getEpgHours())) * 1000;

                    // The stop is checked again against a fresh clock; if the programme ended
                    // meanwhile, the method runs itself again 1 s later on the main looper to move
                    // to the next one. Before the start, progress keeps the 0 set above.
                    if (endT > nowTime) {
                        if (nowTime > startT) {
                            epg_time_progress.setProgress((int) (nowTime - startT));
                        }

                    } else {
                        new Handler(getMainLooper()).postDelayed(() -> updateNowNextEpg(), 1000);
                    }
                }
                // Without a following listing, the next-programme views keep whatever they showed
                // before.
                if (nextProgram != null) {
                    SimpleDateFormat nextSimpleDateFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
                    long nextStartTimestamp = (Long.parseLong(nextProgram.getStartTimestamp(preferences.getEpgHours())) * 1000);
                    long nextStopTimestamp = (Long.parseLong(nextProgram.getStopTimestamp(preferences.getEpgHours())) * 1000);
                    String nextProgramStart = nextSimpleDateFormat.format(nextStartTimestamp);
                    String nextProgramEnd = nextSimpleDateFormat.format(nextStopTimestamp);

                    info_next_title.setText(nextProgram.getTitle());
                    next_epg_from.setText(nextProgramStart);
                    next_epg_to.setText(nextProgramEnd);
                }


            }
        }


    }

    /**
     * Handles BACK from the menu and EPG states: dismisses the icon tooltips, returns to "player",
     * then, unless the current category id is "-1" (the favourites entry setCategories adds),
     * reloads the current channel's category on a worker thread and refills channels in place on
     * the UI thread. An empty result leaves the list unchanged. Needs
     * liveViewModel.currentCategory to be set.
     */
    public final void resetAndReloadChannels() {
        // All six tooltips are built together in onCreate, so one null check stands for the set.
        if (seriesTooltip != null) {
            settingsTooltip.popupWindow.dismiss();
            moviesTooltip.popupWindow.dismiss();
            searchTooltip.popupWindow.dismiss();
            favoriteTooltip.popupWindow.dismiss();
            seriesTooltip.popupWindow.dismiss();
            historyTooltip.popupWindow.dismiss();
        }
        screenState.setValue("player");
        if (!liveViewModel.currentCategory.getCategoryId().equals("-1") && currentChannel != null) {
            new Thread() {
                public void run() {
                    // Loads by the playing channel's category, not by the category last browsed,
                    // so the list returns to the channel that is on air.
                    List<ChannelModel> cde = liveViewModel.getChannelsByCategory(currentChannel.getCategoryId());
                    if (cde.size() > 0) {
                        runOnUiThread(() -> {
                            channels.clear();
                            channels.addAll(cde);
                            channelsAdapter.notifyDataSetChanged();
                        });
                    }
                }
            }.start();
        }
    }

    /**
     * Observer of the database's live categories, also re-run by onResume. Copies the models,
     * prepends three fixed entries with ids "-4", "-1" and "-7" labelled with the search,
     * favourites and history strings, then picks a start category: the saved "CategoryId" when an
     * entry matches, index 3 when nothing was saved, otherwise a placeholder with id "-2". Null or
     * empty input keeps the loading view on screen.
     */
    public final void setCategories(List<LiveCategoriesModel> models) {
        if (models != null) {
            categories.clear();
            categories.addAll(models);
            // A first id of "-4" means the list already carries the fixed entries, as with the
            // clone onResume passes in, so they are not added twice.
            if (models.size() > 0 && !models.get(0).getCategoryId().equals("-4")) {
                // Inserted at 0, 1 and 2 so openFavoriteCategory and openHistoryActivity can focus
                // rows 1 and 2 directly.
                categories.add(0, new LiveCategoriesModel("-4", getResources().getString(R.string.search), 0, 0));
                categories.add(1, new LiveCategoriesModel("-1", getResources().getString(R.string.favourites), 0, 0));
                categories.add(2, new LiveCategoriesModel("-7", getResources().getString(R.string.history), 0, 0));
            }
            categoriesAdapter.notifyDataSetChanged();

            if (categories.size() > 0) {
                LiveCategoriesModel initialCategory = null;
                // With only the three fixed entries there is no loaded category to start on, and
                // the "-2" placeholder below is used.
                if (categories.size() > 3) {
                    // The "-2" default marks that nothing was saved; a saved id that matches no
                    // entry also ends with the placeholder.
                    String savedId = preferences.prefs.getString("CategoryId", "-2");
                    if (savedId == null) {
                        savedId = "-2";
                    }
                    if (!savedId.equals("-2")) {
                        for (LiveCategoriesModel category : categories) {
                            if (category.getCategoryId().equals(savedId)) {
                                initialCategory = category;
                                break;
                            }
                        }
                    } else {
                        // Index 3 is the first category after the three fixed entries.
                        initialCategory = categories.get(3);
                    }
                }
                if (initialCategory == null) {
                    // The placeholder is not added to categories, so getCategoryIndex gives -1 for
                    // it unless an equal entry exists.
                    initialCategory = new LiveCategoriesModel("-2", "TODOS", 0, 0);
                }
                LiveViewModel liveViewModel1 = liveViewModel;
                // currentCategory is set before selectedCategoryId changes, so anything reacting
                // to that LiveData already sees the matching category.
                liveViewModel1.currentCategory = initialCategory;
                String categoryId = initialCategory.getCategoryId();
                liveViewModel1.selectedCategoryId.setValue(categoryId);
                catName.setText(initialCategory.getCategoryName());
                zalPlayerLoadingView.setVisibility(View.GONE);
            } else {
                zalPlayerLoadingView.setVisibility(View.VISIBLE);
            }
        } else {
            zalPlayerLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens no activity: it focuses row 2, where setCategories places the "-7" history entry, and
     * selects a new "-7" category as a user action.
     */
    @OnClick
    public void openHistoryActivity() {
        categoriesAdapter.focusedPosition = 2;
        LiveCategoriesModel historyCategory = new LiveCategoriesModel("-7", getResources().getString(R.string.history), 0, 0);
        selectCategory(historyCategory, 2, true);
    }

    /**
     * Stores the stream id and the current category id; setCategories reads "CategoryId" back on
     * the next load to choose the start category. Requires liveViewModel.currentCategory to be
     * set.
     */
    public final void saveLastChannel(ChannelModel channelModel) {
        preferences.setChannelId(channelModel.getStreamId());
        String categoryId = liveViewModel.currentCategory.getCategoryId();
        preferences.prefs.edit().putString("CategoryId", categoryId).apply();
    }

    /**
     * Shows channel info, requests EPG, records the last-watched time, then plays url with a
     * freshly built ExoPlayer when the player type is 1, or by swapping the media of the
     * long-lived VLC player otherwise. currentChannel must be non-null: the EPG and last-watched
     * steps read it without a check.
     */
    public void playStream(String url) {
        if (currentChannel != null && liveViewModel.currentCategory != null) {
            showChannelInfo(currentChannel);
        }
        // A null epgStreamId always triggers a load; otherwise EPG is reloaded only when EPG2 is
        // enabled and the loaded id differs from this channel's stream id.
        if (liveViewModel.epgStreamId.getValue() == null) {
            liveViewModel.loadEpg(String.valueOf(currentChannel.getStreamId()));

        } else {
            if (preferences.isEpg2Enabled() && !liveViewModel.epgStreamId.getValue().equals(String.valueOf(currentChannel.getStreamId()))) {
                liveViewModel.loadEpg(String.valueOf(currentChannel.getStreamId()));
            }
        }
        LiveViewModel liveViewModel1 = liveViewModel;
        // Recorded before playback starts, for every channel played through here.
        liveViewModel1.database.setLastWatched(currentChannel.getStreamId(), System.currentTimeMillis());
        if (preferences.getPlayerType() == 1) {
            // The previous player is released first, which also drops this activity's listeners
            // from it, so each stream gets its own player.
            releasePlayer();
            playerView.setVisibility(View.VISIBLE);
            String userAgent = UserAgent.get() + " ExoLib";
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
            DrmSessionManager drmSessionManagerProvider = DrmSessionManager.DRM_UNSUPPORTED;
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            Uri uri = Uri.parse(url);
            // A progressive source without DRM that checks whether to keep loading every 1,048,576
            // bytes (1024 × 1024).
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, defaultExtractorsFactory)
                    .setDrmSessionManager(drmSessionManagerProvider).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(MediaItem.fromUri(uri));
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector.Parameters trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);
            DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this);
            defaultRenderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            DefaultTrackSelector.Parameters defaultTrackSelectorParameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
            DefaultTrackSelector.Parameters builderParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
            new AtomicReference<>(builderParameters);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
            Looper looper = Looper.myLooper();
            // The player is bound to the calling thread's looper, falling back to the main looper
            // when the thread has none.
            Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
            Clock clock = Clock.DEFAULT;
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(clock);
            Assertions.checkState(true);
            Assertions.checkState(true);
            player = new SimpleExoPlayer.Builder(this, defaultRenderersFactory, trackSelector, new DefaultMediaSourceFactory(this), loadControl, bandwidthMeter, analyticsCollector)
                    .setClock(clock).setLooper(playerLooper).build();
            playerView.setPlayer(player);
            player.prepare(mediaSource);
            screenFitTV.setText("Zoom");
            player.setPlayWhenReady(true);
            EventLogger eventLogger = new EventLogger(trackSelector);
            player.addAnalyticsListener(eventLogger);
            playerView.setUseController(false);
            // These registrations deliver onPlayerStateChanged, onPlayerError and
            // onVideoSizeChanged; releasePlayer removes them again.
            player.addListener((Player.EventListener) this);
            player.addVideoListener(this);
            // Every new ExoPlayer stream starts in zoom mode, while aspectMode keeps its last
            // value, so the next changeAspectRation press continues from that value.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        } else {

            // Kept so changeAspectRation can reload the same stream after it sets a 16x9 or 4x3
            // ratio.
            lastStreamUrl = url;
            final Media media = new Media(libVlc, Uri.parse(url));

            // The VLC player created in onCreate is reused; only its media changes per stream.
            vlcPlayer.setMedia(media);
            media.release();
            vlcPlayer.play();

        }
    }

    /**
     * Fills the current-EPG panel for one listing. Progress and minutes left appear only while the
     * programme is running; the time reads "hh:mm - hh:mm a", so 09:00 to 10:30 gives "09:00 -
     * 10:30 AM", prefixed with "EEE, MMM d" when the start lies outside windowStart..windowEnd.
     */
    public void showCurrentEpg(EpgListing epg) {
        currentEpgLayout.setVisibility(View.VISIBLE);
        long start = Long.parseLong(epg.getStartTimestamp(preferences.getEpgHours()))
                * 1000;
        long end = Long.parseLong(epg.getStopTimestamp(preferences.getEpgHours())) * 1000;
        long nowTime = System.currentTimeMillis();
        boolean isSameDay = start > windowStart && start < windowEnd;
        boolean isRunning = nowTime > start && nowTime < end;
        currentEpgTimeProgress.setVisibility(View.GONE);
        remainingEpgTime.setVisibility(View.GONE);
        if (isRunning) {
            currentEpgTimeProgress.setVisibility(View.VISIBLE);
            remainingEpgTime.setVisibility(View.VISIBLE);

            // Max is the duration in milliseconds; a 90-minute programme gives 5,400,000.
            currentEpgTimeProgress.setMax((int) (end - start));
            currentEpgTimeProgress.setProgress((int) (nowTime - start));
            // The int cast comes before the divisions, which truncate: 59,999 ms left shows "0
            // min".
            int remaining = (int) (end - nowTime) / 1000 / 60;
            remainingEpgTime.setText(remaining + " min");
        }

        SimpleDateFormat timeFormat1 = new SimpleDateFormat("hh:mm",
                new Locale("en"));
        SimpleDateFormat timeFormat2 = new SimpleDateFormat("hh:mm a",
                new Locale("en"));
        String timeStr = timeFormat1.format(start) + " - " + timeFormat2.format(end);
        if (!isSameDay) {
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, MMM d",
                    new Locale("en"));
            timeStr = dayFormat.format(new Date(start)) + " " + timeStr;
        }
        currentEpgTitle.setText(epg.getTitle());
        currentEpgTime.setText(timeStr);

        currentEPGDescription.setText(epg.getDescription());
    }

    /**
     * Hides both EPG lists and the current-EPG panel and shows the loading spinner in their place.
     */
    public final void hideEpgViews() {
        rv_epg.setVisibility(View.GONE);
        rv_days.setVisibility(View.GONE);
        loginLoadingView.setVisibility(View.VISIBLE);
        currentEpgLayout.setVisibility(View.GONE);
    }

    @OnClick
    public void openSettings() {
        // The dialog's callback returns to "player" whatever it reports.
        SettingsDialog dialog = new SettingsDialog(changed -> screenState.setValue("player"));
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Makes English the default locale and pushes it into the base context's resources; onResume
     * calls it again after returning from other screens.
     */
    public final void applyEnglishLocale() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Dimmed to 40 % and disabled; the liveControls focus order and the RIGHT-key wrap in "newBar"
     * test isEnabled, so such buttons are skipped.
     */
    public final void disableView(View view) {
        view.setEnabled(false);
        view.setAlpha(0.4f);
    }

    public final void enableView(View view) {
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    /**
     * From "options_mune" it first moves to "sub_menu_cat". The "-4" entry never becomes current:
     * picked by the user it sets reloadOnResume and opens SearchActivity for live search. Picking
     * the current category again does nothing. Otherwise it sets the category and its name at once
     * and loads its channels on a worker thread.
     */
    public void selectCategory(LiveCategoriesModel model, int index, boolean byUser) {
        if (screenState.getValue().equals("options_mune")) {
            screenState.setValue("sub_menu_cat");
        }
        if (model.getCategoryId().equals("-4")) {
            if (byUser) {
                // onResume sees this flag and rebuilds the categories when the user comes back
                // from search.
                liveViewModel.reloadOnResume = true;
                Intent intent = new Intent(LiveZalPlayer.this, SearchActivity.class);
                intent.putExtra("type", "live");
                startActivity(intent);
            }
            return;
        }
        if (model.equals(liveViewModel.currentCategory)) {
            return;
        }

        liveViewModel.currentCategory = model;
        catName.setText(model.getCategoryName());
        new Thread() {
            public void run() {
                // The field gets a new list instead of a refill, and the UI thread then gives the
                // adapter that same list, so both point at it again.
                channels = (ArrayList<ChannelModel>) liveViewModel.getChannelsByCategory(model.getCategoryId());
                runOnUiThread(() -> {
                    channelsAdapter.channels = channels;
                    channelsAdapter.notifyDataSetChanged();
                });

            }
        }.start();

        // Set at once, before the channel load finishes.
        categoriesAdapter.mode = "sub_menu_cat";
    }

    /**
     * Does nothing without a player; otherwise releases it, detaches this activity's listeners and
     * nulls the field so playStream builds a new one.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player.removeListener((Player.EventListener) this);
            player.removeVideoListener(this);
            player = null;
        }
    }

    /**
     * API 29 and up use a BlendModeColorFilter, older versions the PorterDuff form; both use
     * SRC_IN so the drawable's shape keeps its alpha and takes the color.
     */
    public static void setDrawableTint(Drawable drawable, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter filter = new BlendModeColorFilter(color, BlendMode.SRC_IN);
            drawable.setColorFilter(filter);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @OnClick
    public void openMoviesActivity() {
        startActivity(new Intent(this, MoviesActivity.class));
    }

    @OnClick
    public void openSeriesActivity() {
        startActivity(new Intent(this, SeriesActivity.class));
    }

    /**
     * Opens the channel list from "player" on the playing channel: unless favourites ("-1") is
     * current, it makes the playing channel's category current, then focuses that category row and
     * the channel row at currentChannelIndex. With no channel playing it only shows rv_channels.
     */
    public final void showChannelList() {
        rv_channels.setVisibility(View.VISIBLE);

        if (currentChannel != null) {
            String catId = currentChannel.getCategoryId();
            if (!liveViewModel.currentCategory.getCategoryId().equals("-1")) {
                // Matched by id with no break, so a later duplicate id would win.
                for (LiveCategoriesModel lavi : categories) {
                    if (lavi.getCategoryId().equals(catId)) {
                        liveViewModel.currentCategory = lavi;
                        catName.setText(lavi.getCategoryName());
                    }
                }
            }
            if (channelsAdapter != null) {
                categoriesLayoutManager.scrollToPosition(getCategoryIndex());
                categoriesAdapter.focusedPosition = getCategoryIndex();
                categoriesAdapter.notifyDataSetChanged();
                channelsLayoutManager.scrollToPosition(currentChannelIndex);
                channelsAdapter.mode = "sub_menu_cha";
                channelsAdapter.selectedChannel = currentChannel;
                channelsAdapter.focusedPosition = currentChannelIndex;
                channelsAdapter.notifyDataSetChanged();

                selectCategory(liveViewModel.currentCategory, 0, false);
            }
            // The observer has no case for "sub_menu_cat_cha", so only the following
            // "sub_menu_cha" changes views.
            screenState.setValue("sub_menu_cat_cha");
            screenState.setValue("sub_menu_cha");
        }
    }

    /**
     * Sets the layout, binds views, reads credentials, creates the view models and libVLC player,
     * builds adapters, tooltips and motion settings, and subscribes to favourites, channels, EPG,
     * categories and screenState. preferences is used here without being assigned in this class,
     * so it must already be set when super.onCreate returns.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kind 0 gives "mobile", 1 or 2 give "tv"; both use activity_zal_player_tv, and deviceType
        // later decides only the draggable overlay.
        int deviceKind = UiUtils.getDeviceType(this);
        if (deviceKind != 0) {
            if (deviceKind == 1 || deviceKind == 2) {
                deviceType = "tv";
                setContentView(R.layout.activity_zal_player_tv);
            }
        } else {
            deviceType = "mobile";
            setContentView(R.layout.activity_zal_player_tv);
        }
        ButterKnife.bind(this);
        applyEnglishLocale();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        username = preferences.getUserName();
        password = preferences.getPassword();
        serverUrl = preferences.getUrl();
        MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        liveViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // A favourites change only redraws the channel rows.
        liveViewModel.database.getFavorites().observe(this, favorites -> {
            if (channelsAdapter != null) {
                channelsAdapter.notifyDataSetChanged();
            }
        });
        // Refills the shared list in place so channelsAdapter keeps its reference, then hides the
        // loading overlay shown just below.
        liveViewModel.channels.observe(this, channelsList -> {
            channels.clear();
            channels.addAll(channelsList);
            channelsAdapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
        });
        loading.setVisibility(View.VISIBLE);

        ArrayList<String> options = new ArrayList<>();

        options.add("-vvv"); // Заставляет VLC выводить много логов в Logcat

// Инициализация VLC:
        libVlc = new LibVLC(this, options);
        String vlc = UserAgent.get();
        // Empty application name; UserAgent.get() becomes the HTTP user agent for VLC requests.
        libVlc.setUserAgent("", vlc);
        vlcPlayer = new MediaPlayer(libVlc);
        // Attached with subtitles on and without a TextureView; onStop detaches and onResume
        // attaches again.
        vlcPlayer.attachViews(view_vlc_layout, null, true, false);
        // Every EPG response rebuilds the days list via groupByDay and refreshes now/next; a
        // response without data sets epgListings to null and leaves the days list as it was.
        liveViewModel.epg.observe(LiveZalPlayer.this, channelListing -> {
            epgListings = channelListing.data == null ? null : channelListing.data.getEpgListings();
            if (epgListings != null) {
                daysAdapter = new AdapterDays(this, groupByDay(epgListings), this);
                daysAdapter.mode = screenState.getValue();
                rv_days.setAdapter(daysAdapter);
                updateNowNextEpg();
            }
            if (epgAdapter != null) {
                epgAdapter.notifyDataSetChanged();
            }


        });
        // Each category emission runs setCategories, which also picks and publishes the start
        // category.
        liveViewModel.database.observeLiveCategories().observe(this, this::setCategories);
        // Built with currentChannel still null and the initial screen state; showChannelList later
        // sets selectedChannel and mode.
        channelsAdapter = new AdapterChannels(this, channels, currentChannel, screenState.getValue(), Color.TRANSPARENT, this);
        // Evaluated once here, from the list's size at this moment; later loads do not update
        // channelsNum.
        if (channels.size() > 0) {
            channelsNum.setVisibility(View.VISIBLE);
            channelsNum.setText(channels.size() + " ");
        } else {
            channelsNum.setVisibility(View.GONE);
        }

        categoriesAdapter = new AdapterCategories(this, categories, Color.TRANSPARENT, this);

        channelsLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_channels.setLayoutManager(channelsLayoutManager);
        rv_channels.setHasFixedSize(true);
        rv_channels.setAdapter(channelsAdapter);

        categoriesLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_categoryS.setLayoutManager(categoriesLayoutManager);
        rv_categoryS.setHasFixedSize(true);
        rv_categoryS.setAdapter(categoriesAdapter);
        // Tapping the screen background returns to "player".
        playerActivity.setOnClickListener(view -> {
            screenState.setValue("player");


        });

        // Each icon below gets a tooltip in the primary color and a focus listener that tints it
        // with the accent color when focused and white otherwise.
        int focusedColor = ContextCompat.getColor(this, R.color.colorAccent);
        int nonFocusedColor = ContextCompat.getColor(this, R.color.colorWhite);
        PopupController.Builder settingsTooltipBuilder = new PopupController.Builder(settingIcon);
        settingsTooltipBuilder.text = getResources().getString(R.string.settings);
        settingsTooltipBuilder.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        settingsTooltipBuilder.setTextColor(Color.WHITE);
        settingsTooltipBuilder.gravity = 80;
        settingsTooltip = settingsTooltipBuilder.build();
        settingIcon.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                settingIcon.setColorFilter(focusedColor);
            } else {
                settingIcon.setColorFilter(nonFocusedColor);
            }
        });
        PopupController.Builder tooltipBuilder = new PopupController.Builder(moviesIcon);
        tooltipBuilder.text = "MOVIES";
        tooltipBuilder.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        tooltipBuilder.setTextColor(Color.WHITE);
        tooltipBuilder.gravity = 80;
        moviesTooltip = tooltipBuilder.build();
        moviesIcon.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                moviesIcon.setColorFilter(focusedColor);
            } else {
                moviesIcon.setColorFilter(nonFocusedColor);
            }
        });
        PopupController.Builder searchTooltipBuilder = new PopupController.Builder(searchIcon);
        searchTooltipBuilder.text = "SEARCH";
        searchTooltipBuilder.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        searchTooltipBuilder.setTextColor(Color.WHITE);
        searchTooltipBuilder.gravity = 80;
        searchTooltip = searchTooltipBuilder.build();
        searchIcon.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                searchIcon.setColorFilter(focusedColor);
            } else {
                searchIcon.setColorFilter(nonFocusedColor);
            }
        });
        PopupController.Builder favTooltipBuilder = new PopupController.Builder(favoriteIcon);
        favTooltipBuilder.text = "FAVORITE";
        favTooltipBuilder.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        favTooltipBuilder.setTextColor(Color.WHITE);
        favTooltipBuilder.gravity = 80;
        favoriteTooltip = favTooltipBuilder.build();
        favoriteIcon.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                favoriteIcon.setColorFilter(focusedColor);
            } else {
                favoriteIcon.setColorFilter(nonFocusedColor);
            }
        });

        PopupController.Builder seriesTooltipBuilder = new PopupController.Builder(seriesIcon);
        seriesTooltipBuilder.text = "SERIES";
        seriesTooltipBuilder.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        seriesTooltipBuilder.setTextColor(Color.WHITE);
        seriesTooltipBuilder.gravity = 80;
        seriesTooltip = seriesTooltipBuilder.build();
        seriesIcon.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                seriesIcon.setColorFilter(focusedColor);
            } else {
                seriesIcon.setColorFilter(nonFocusedColor);
            }
        });
        PopupController.Builder historyTooltipBuilder = new PopupController.Builder(historyIcon);
        historyTooltipBuilder.text = "HISTORY";
        historyTooltipBuilder.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        historyTooltipBuilder.setTextColor(Color.WHITE);
        historyTooltipBuilder.gravity = 80;
        historyTooltip = historyTooltipBuilder.build();
        historyIcon.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                historyIcon.setColorFilter(focusedColor);
            } else {
                historyIcon.setColorFilter(nonFocusedColor);
            }
        });
        // Changes overlay visibility on each state. "epg_List" and "EPGDAYS" have no
        // case, so the views stay as they were.
        screenState.observe(LiveZalPlayer.this, state -> {
            switch (state) {
                // "player" resets the submenu transition and hides it, hides the info and controls
                // panel, and leaves rv_categoryS visible for the next time the submenu opens.
                case "player":
                    motionSubMenu.setTransition(R.id.hiddenSubmenu, R.id.collapsedSubmenu);
                    motionSubMenu.setVisibility(View.GONE);
                    rv_categoryS.setVisibility(View.VISIBLE);
                    rv_channels.setVisibility(View.GONE);
                    motionChannelInfo.transitionToState(R.id.hiddenInfoAndControls);
                    break;
                // The liveControls end state makes motionListener focus the first enabled control.
                case "newBar":
                    controlsLayout.setVisibility(View.VISIBLE);
                    motionChannelInfo.transitionToState(R.id.liveControls);
                    break;


                case "options_mune":
                    rv_categoryS.setVisibility(View.GONE);
                    rv_channels.setVisibility(View.GONE);

                    break;
                case "sub_menu_cat":
                    rv_categoryS.setVisibility(View.VISIBLE);
                    break;
                case "sub_menu_cha":
                    rv_categoryS.setVisibility(View.GONE);
                    rv_channels.setVisibility(View.VISIBLE);
                    break;

            }
        });

        motionSubMenu.setVisibility(View.GONE);

        // Starts hidden with the hiddenSubmenu to submenuChannels transition; the "player" state
        // swaps in hiddenSubmenu to collapsedSubmenu.
        motionSubMenu.setTransition(R.id.hiddenSubmenu, R.id.submenuChannels);

        motionSubMenu.setTransitionDuration(transitionDuration);
        motionSubMenu.setProgress(0.0f);
        motionSubMenu.setTransitionListener(motionListener);
        motionChannelInfo.setTransitionListener(motionListener);
        motionChannelInfo.setTransitionDuration(transitionDuration);
        // Audio and subtitle stay disabled until ExoPlayer reports ready; replay is enabled by
        // showChannelInfo only for channels with tvArchive 1.
        disableView(audioBtn);
        disableView(subtitleBtn);
        disableView(tvReplayBtn);
        // Mobile only: a draggable overlay that fades between alpha 0 and 0.6 over 1000 ms, with
        // RestoreDragListener and HideDragListener attached to the fades.
        if (deviceType.equals("mobile")) {
            draggableView.setVisibility(View.VISIBLE);
            DragTouchListener dragTouchListener = new DragTouchListener(this);
            draggableView.setOnTouchListener(dragTouchListener);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(draggableView, "alpha", 0f, 0.6f).setDuration(1000);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(draggableView, "alpha", 0.6f, 0f).setDuration(1000);
            fadeInAnimator = new AnimatorSet();
            fadeInAnimator.play(fadeIn);
            fadeInAnimator.addListener(new RestoreDragListener(this));
            fadeOutAnimator = new AnimatorSet();
            fadeOutAnimator.play(fadeOut);
            fadeOutAnimator.addListener(new HideDragListener(this));

        }

    }

    /**
     * Opens TrackSelectionDialog with TRUE here and FALSE in openAudio, then returns to "player";
     * without an ExoPlayer track selector it does nothing.
     */
    @OnClick
    public void openSubtitle() {
        if (trackSelector == null) {
            return;
        }
        TrackSelectionDialog dialog = TrackSelectionDialog.newInstance(trackSelector, dismissedDialog -> { }, Boolean.TRUE);
        dialog.show(getSupportFragmentManager(), null);
        screenState.setValue("player");
    }

    @OnClick
    public void openAudio() {
        if (trackSelector == null) {
            return;
        }
        TrackSelectionDialog dialog = TrackSelectionDialog.newInstance(trackSelector, dismissedDialog -> { }, Boolean.FALSE);
        dialog.show(getSupportFragmentManager(), null);
        screenState.setValue("player");
    }

    /**
     * In "newBar" keys are handled first: BACK, and LEFT while audioBtn is focused, return to
     * "player"; RIGHT on settingsBtn wraps focus to the first enabled control; other keys restart
     * channelInfoTimer and pass on. Elsewhere, digits build channelNumberInput, BACK leaves menu
     * states or asks to exit, ENTER opens the channel list, UP and DOWN zap or wrap, and LEFT and
     * RIGHT walk options_mune, sub_menu_cat, sub_menu_cha, epg_List and EPGDAYS.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ignoreBack = false;
        if ("newBar".equals(screenState.getValue())) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    screenState.setValue("player");
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    if (audioBtn.isFocused()) {
                        screenState.setValue("player");
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                }
                default:
                    if (channelInfoTimer != null) {
                        // CountDownTimer.start restarts the full countdown of whichever timer the
                        // field holds, so the panel or number countdown starts over while keys are
                        // pressed.
                        channelInfoTimer.start();
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && settingsBtn.hasFocus()) {
                        if (audioBtn.isEnabled()) {
                            audioBtn.requestFocus();
                        } else if (subtitleBtn.isEnabled()) {
                            subtitleBtn.requestFocus();
                        } else if (screenFitBtn.isEnabled()) {
                            screenFitBtn.requestFocus();
                        } else if (tvReplayBtn.isEnabled()) {
                            tvReplayBtn.requestFocus();
                        }
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
            }
        }
        switch (keyCode) {
            // A leading 0 is never added: on empty input the press is tracked so it can become a
            // long press, and a toast is shown instead.
            case KeyEvent.KEYCODE_0: {
                if (channelNumberInput.equals("")) {
                    event.startTracking();
                    Toast.makeText(this, "long press to record", Toast.LENGTH_SHORT).show();
                } else {
                    channelNumberInput += "0";
                    showChannelNumber(channelNumberInput);
                }

                return true;
            }
            case KeyEvent.KEYCODE_1: {
                channelNumberInput += "1";
                showChannelNumber(channelNumberInput);
                return true;
            }
            case KeyEvent.KEYCODE_2: {
                channelNumberInput += "2";
                showChannelNumber(channelNumberInput);
                return true;
            }
            case KeyEvent.KEYCODE_3: {
                channelNumberInput += "3";
                showChannelNumber(channelNumberInput);
                return true;
            }
            case KeyEvent.KEYCODE_4: {
                channelNumberInput += "4";
                showChannelNumber(channelNumberInput);
                return true;
            }
            case KeyEvent.KEYCODE_5: {
                channelNumberInput += "5";
                showChannelNumber(channelNumberInput);
                return true;
            }
            case KeyEvent.KEYCODE_6: {
                channelNumberInput += "6";
                showChannelNumber(channelNumberInput);
                return true;
            }
            case KeyEvent.KEYCODE_7: {
                channelNumberInput += "7";
                showChannelNumber(channelNumberInput);
                return true;
            }
            case KeyEvent.KEYCODE_8: {
                channelNumberInput += "8";
                showChannelNumber(channelNumberInput);
                return true;
            }
            case KeyEvent.KEYCODE_9: {
                channelNumberInput += "9";
                showChannelNumber(channelNumberInput);
                return true;
            }
            // The menu and EPG states go back to "player" with a channel reload; any other state
            // opens the exit dialog.
            case KeyEvent.KEYCODE_BACK: {
                switch (screenState.getValue()) {
                    case "options_mune":
                    case "sub_menu_cat":
                    case "sub_menu_cha":
                    case "epg_List":
                    case "EPGDAYS":
                        resetAndReloadChannels();
                        break;
                    default:
                        onBackPressed();
                        break;
                }

                return true;
            }
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: {
                // ENTER only opens the channel list from "player"; in other states it goes to the
                // default handling.
                if (screenState.getValue().equals("player")) {
                    showChannelList();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
            // DOWN in "player" zaps to the previous index: at index 0 a toast is shown and nothing
            // plays. In "sub_menu_cha" DOWN on the last row wraps focus to row 0; other rows fall
            // through to the default handling.
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                switch (screenState.getValue()) {
                    case "player": {
                        if (currentChannelIndex > 0) {
                            currentChannelIndex--;
                            // Index first, then channel, so currentChannel matches channels at
                            // currentChannelIndex before playStream reads it.
                            currentChannel = channels.get(currentChannelIndex);
                            playStream(currentChannel.getChannelStreamUrl(serverUrl, username, password));
                            saveLastChannel(currentChannel);
                        } else {
                            ToastHelper.makeText(this, "First Channels in Category", Toast.LENGTH_LONG, 0).show();
                        }

                        return true;
                    }

                    case "sub_menu_cha": {
                        if (channelsAdapter.focusedPosition == channels.size() - 1) {

                            channelsAdapter.focusedPosition = 0;
                            channelsLayoutManager.scrollToPosition(0);
                            channelsAdapter.notifyDataSetChanged();
                            return true;

                        }
                        break;
                    }
                    case "sub_menu_cat": {
                        // Same wrap for categories, tested on the adapter's selectedPosition and
                        // moving focusedPosition to row 0.
                        if (categoriesAdapter.selectedPosition == categories.size() - 1) {
                            categoriesAdapter.focusedPosition = 0;
                            categoriesLayoutManager.scrollToPosition(0);
                            categoriesAdapter.notifyDataSetChanged();
                            return true;
                        }
                        break;
                    }
                }
                return super.onKeyDown(keyCode, event);
            }
            // UP mirrors DOWN: with 10 channels, index 8 zaps to 9 and index 9 shows the "Last
            // Channels in Category" toast; in the lists row 0 wraps to the last row.
            case KeyEvent.KEYCODE_DPAD_UP: {
                switch (screenState.getValue()) {
                    case "player": {


                        if (currentChannelIndex < channels.size() - 1) {
                            currentChannelIndex++;
                            currentChannel = channels.get(currentChannelIndex);
                            playStream(currentChannel.getChannelStreamUrl(serverUrl, username, password));
                            saveLastChannel(currentChannel);
                        } else {
                            ToastHelper.makeText(this, "Last Channels in Category", Toast.LENGTH_LONG, 0).show();
                        }


                        return true;
                    }

                    case "sub_menu_cha": {
                        if (channelsAdapter.focusedPosition == 0) {

                            channelsAdapter.focusedPosition = channels.size() - 1;
                            channelsLayoutManager.scrollToPosition(channels.size() - 1);
                            channelsAdapter.notifyDataSetChanged();
                            return true;

                        }
                        break;
                    }
                    case "sub_menu_cat": {
                        if (categoriesAdapter.selectedPosition == 0) {

                            categoriesAdapter.focusedPosition = categories.size() - 1;
                            categoriesLayoutManager.scrollToPosition(categories.size() - 1);
                            categoriesAdapter.notifyDataSetChanged();
                            return true;

                        }
                        break;
                    }


                }
                return super.onKeyDown(keyCode, event);
            }
            // Moves one step right: "player" opens "newBar", "options_mune" goes to
            // "sub_menu_cat", then "sub_menu_cha", then "epg_List" (only once daysAdapter has
            // days), then "EPGDAYS". Each step copies the new state into the adapters' mode fields
            // and refocuses the current category row. Unlisted states consume the key.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_ALT_RIGHT: {
                switch (screenState.getValue()) {
                    case "player":
                        screenState.setValue("newBar");
                        return true;
                    case "sub_menu_cha":
                        // No days means no EPG to move into, so the key is consumed and the state
                        // stays.
                        if (daysAdapter == null) {
                            return true;
                        }
                        if (daysAdapter.getItemCount() == 0) {
                            return true;
                        }
                        screenState.setValue("epg_List");
                        categoriesAdapter.mode = screenState.getValue();
                        categoriesAdapter.focusedPosition = getCategoryIndex();
                        categoriesLayoutManager.scrollToPosition(getCategoryIndex());
                        categoriesAdapter.notifyDataSetChanged();

                        channelsAdapter.mode = screenState.getValue();
                        channelsAdapter.notifyDataSetChanged();
                        if (epgAdapter != null) {
                            epgAdapter.mode = screenState.getValue();
                            epgAdapter.notifyDataSetChanged();
                        }
                        if (daysAdapter != null) {
                            daysAdapter.mode = screenState.getValue();
                            daysAdapter.notifyDataSetChanged();
                        }
                        // Unlike the other steps, this one passes the key on to the default
                        // handling after switching state.
                        return super.onKeyDown(keyCode, event);
                    case "epg_List":
                        screenState.setValue("EPGDAYS");
                        categoriesAdapter.mode = screenState.getValue();
                        categoriesAdapter.focusedPosition = getCategoryIndex();
                        categoriesLayoutManager.scrollToPosition(getCategoryIndex());
                        categoriesAdapter.notifyDataSetChanged();

                        channelsAdapter.mode = screenState.getValue();
                        channelsAdapter.notifyDataSetChanged();
                        if (epgAdapter != null) {
                            epgAdapter.mode = screenState.getValue();
                            epgAdapter.notifyDataSetChanged();
                        }
                        if (daysAdapter == null) {
                            return true;
                        }
                        daysAdapter.mode = screenState.getValue();
                        daysAdapter.notifyDataSetChanged();
                        return true;
                    case "options_mune":
                        screenState.setValue("sub_menu_cat");
                        categoriesAdapter.mode = screenState.getValue();
                        categoriesAdapter.focusedPosition = getCategoryIndex();
                        categoriesLayoutManager.scrollToPosition(getCategoryIndex());
                        categoriesAdapter.notifyDataSetChanged();
                        channelsAdapter.mode = screenState.getValue();
                        channelsAdapter.notifyDataSetChanged();
                        return true;
                    case "sub_menu_cat":
                        screenState.setValue("sub_menu_cha");
                        categoriesAdapter.mode = screenState.getValue();
                        categoriesAdapter.focusedPosition = getCategoryIndex();
                        categoriesLayoutManager.scrollToPosition(getCategoryIndex());
                        categoriesAdapter.notifyDataSetChanged();
                        channelsAdapter.mode = screenState.getValue();
                        channelsAdapter.notifyDataSetChanged();
                        // The icon column is made unfocusable so focus stays in the lists; LEFT
                        // from "sub_menu_cat" makes the icons focusable again.
                        searchIcon.setFocusable(false);
                        searchIcon.setFocusableInTouchMode(false);
                        favoriteIcon.setFocusable(false);
                        favoriteIcon.setFocusableInTouchMode(false);
                        lockIcon.setFocusable(false);
                        lockIcon.setFocusableInTouchMode(false);
                        settingIcon.setFocusable(false);
                        settingIcon.setFocusableInTouchMode(false);
                        moviesIcon.setFocusable(false);
                        moviesIcon.setFocusableInTouchMode(false);
                        seriesIcon.setFocusable(false);
                        seriesIcon.setFocusableInTouchMode(false);
                        historyIcon.setFocusable(false);
                        historyIcon.setFocusableInTouchMode(false);
                        return true;
                }
                return true;
            }
            // Moves one step left along the same chain, from "EPGDAYS" back to "options_mune".
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_ALT_LEFT: {
                switch (screenState.getValue()) {
                    case "player":
                        // When the info panel is up, opens the channel list with the same steps as
                        // showChannelList; otherwise it brings the panel up for the playing
                        // channel.
                        if (motionChannelInfo.getCurrentState() == R.id.channelInfo) {
                            rv_channels.setVisibility(View.VISIBLE);
                            screenState.setValue("sub_menu_cha");
                            if (currentChannel != null) {
                                String catId = currentChannel.getCategoryId();
                                if (!liveViewModel.currentCategory.getCategoryId().equals("-1")) {
                                    for (LiveCategoriesModel lavi : categories) {
                                        if (lavi.getCategoryId().equals(catId)) {
                                            liveViewModel.currentCategory = lavi;
                                            catName.setText(lavi.getCategoryName());
                                        }
                                    }
                                }
                                if (channelsAdapter != null) {
                                    categoriesLayoutManager.scrollToPosition(getCategoryIndex());
                                    categoriesAdapter.focusedPosition = getCategoryIndex();
                                    categoriesAdapter.notifyDataSetChanged();
                                    channelsLayoutManager.scrollToPosition(currentChannelIndex);
                                    channelsAdapter.mode = screenState.getValue();
                                    channelsAdapter.selectedChannel = currentChannel;
                                    channelsAdapter.focusedPosition = currentChannelIndex;
                                    channelsAdapter.notifyDataSetChanged();
                                    selectCategory(liveViewModel.currentCategory, 0, false);
                                }
                            }
                        } else {
                            if (currentChannel != null) {
                                showChannelInfo(currentChannel);
                            }
                        }
                        return true;
                    case "epg_List":
                        screenState.setValue("sub_menu_cha");
                        categoriesAdapter.mode = screenState.getValue();
                        categoriesAdapter.focusedPosition = getCategoryIndex();
                        categoriesLayoutManager.scrollToPosition(getCategoryIndex());
                        categoriesAdapter.notifyDataSetChanged();
                        channelsAdapter.mode = screenState.getValue();
                        channelsAdapter.notifyDataSetChanged();
                        if (epgAdapter != null) {
                            epgAdapter.mode = screenState.getValue();
                            epgAdapter.notifyDataSetChanged();
                        }
                        if (daysAdapter == null) {
                            return true;
                        }
                        daysAdapter.mode = screenState.getValue();
                        daysAdapter.notifyDataSetChanged();
                        return true;
                    case "EPGDAYS":
                        screenState.setValue("epg_List");
                        if (epgAdapter != null) {
                            epgAdapter.mode = screenState.getValue();
                            epgAdapter.notifyDataSetChanged();
                        }
                        if (daysAdapter == null) {
                            return true;
                        }
                        daysAdapter.mode = screenState.getValue();
                        daysAdapter.notifyDataSetChanged();
                        return true;
                    case "sub_menu_cat":
                        screenState.setValue("options_mune");
                        searchIcon.setFocusable(true);
                        searchIcon.setFocusableInTouchMode(true);
                        favoriteIcon.setFocusable(true);
                        favoriteIcon.setFocusableInTouchMode(true);
                        lockIcon.setFocusable(true);
                        lockIcon.setFocusableInTouchMode(true);
                        settingIcon.setFocusable(true);
                        settingIcon.setFocusableInTouchMode(true);
                        moviesIcon.setFocusable(true);
                        moviesIcon.setFocusableInTouchMode(true);
                        seriesIcon.setFocusable(true);
                        seriesIcon.setFocusableInTouchMode(true);
                        historyIcon.setFocusable(true);
                        historyIcon.setFocusableInTouchMode(true);
                        return super.onKeyDown(keyCode, event);
                    case "sub_menu_cha":
                        screenState.setValue("sub_menu_cat");
                        categoriesAdapter.mode = screenState.getValue();
                        categoriesAdapter.focusedPosition = getCategoryIndex();
                        categoriesLayoutManager.scrollToPosition(getCategoryIndex());
                        categoriesAdapter.notifyDataSetChanged();
                        channelsAdapter.mode = screenState.getValue();
                        channelsAdapter.notifyDataSetChanged();
                        return true;
                }
                // Other states consume LEFT without change.
                return true;
            }


            default:
                // Unhandled keys are logged and passed on.
                Log.d("OnKey", String.valueOf(keyCode));
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows up to four digits in the overlay; the fifth digit hides it and resets
     * channelNumberInput, while tv_channel_number still keeps all five for ChannelLookupThread to
     * parse. So "1234" stays on screen and "12345" is hidden at once.
     */
    public final void showChannelNumber(String channelNumberInput) {
        if (channelNumberInput.length() < 5) {
            channelNumView.setVisibility(View.VISIBLE);
            tv_channel_number.setText(channelNumberInput);

        } else {
            channelNumView.setVisibility(View.GONE);
            tv_channel_number.setText(channelNumberInput);
            this.channelNumberInput = "";
        }

        // This reuses the channelInfoTimer field and cancels the old timer first, so only the
        // latest entry's 3 s countdown runs the lookup.
        if (channelInfoTimer != null) {
            channelInfoTimer.cancel();
        }
        channelInfoTimer = new ChannelNumberTimer(this, 3000, 1000);
        channelInfoTimer.start();
    }

    /**
     * States 1, 2 and 3 are ExoPlayer's idle, buffering and ready, as the logs name them. Idle
     * disables the audio and subtitle buttons; ready enables them and styles subtitles.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 1:
                Log.i("ZalApp", "playbackState:STATE_IDLE");
                disableView(audioBtn);
                disableView(subtitleBtn);
                break;
            case 2:
                Log.i("ZalApp", "playbackState:STATE_BUFFERING");

                break;
            case 3:
                enableView(audioBtn);
                enableView(subtitleBtn);
                SubtitleView subtitleView = playerView.getSubtitleView();
                if (subtitleView != null) {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the saved font size is in dp.
                    subtitleView.setFixedTextSize(1, preferences.getSubtitleFontSize());
                    // White bold text with transparent background and window and a black edge of
                    // type 1, CaptionStyleCompat's outline; embedded styles are turned off so this
                    // style wins.
                    CaptionStyleCompat subtitleStyle = new CaptionStyleCompat(
                            Color.WHITE,
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                            1,
                            Color.BLACK,
                            Typeface.defaultFromStyle(Typeface.BOLD)
                    );
                    subtitleView.setApplyEmbeddedStyles(false);
                    subtitleView.setStyle(subtitleStyle);
                }
                Log.i("ZalApp", "playbackState:STATE_READY");
                break;

            default:
                break;
        }
    }

    /**
     * Errors while paused are ignored; otherwise any pending ReconnectTimer is cancelled and a new
     * 5 s one starts.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (isPaused == false) {
            if (errorRetryTimer != null) {
                errorRetryTimer.cancel();
            }
            errorRetryTimer = new ReconnectTimer(this, 5000, 1000);
            errorRetryTimer.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        if (vlcPlayer != null) {
            try {
                vlcPlayer.attachViews(view_vlc_layout, null, true, false);
                vlcPlayer.play();
            } catch (Exception e) {

            }
        }
        applyEnglishLocale();
        if (categories.size() > 0) {
            if (liveViewModel.reloadOnResume) {
                liveViewModel.reloadOnResume = false;
                setCategories((List<LiveCategoriesModel>) categories.clone());
                reloadPending = false;
                screenState.setValue("player");
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        isPaused = true;

    }

    @Override
    public void onStart() {
        // Full screen with hidden navigation in sticky immersive mode; onWindowFocusChanged
        // applies the same flags again whenever the window regains focus.
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Focuses row 1, where setCategories places the "-1" favourites entry, and selects a new "-1"
     * category as a user action.
     */
    @OnClick
    public void openFavoriteCategory() {
        categoriesAdapter.focusedPosition = 1;
        LiveCategoriesModel model = new LiveCategoriesModel("-1", getResources().getString(R.string.favourites), 0, 0);

        selectCategory(model, 1, true);
    }

    /**
     * The on-screen arrows replay remote keys: KeyEvent action 0 is ACTION_DOWN, which
     * dispatchKeyEvent routes to onKeyDown unless a focused view consumes it.
     */
    @OnClick
    public void bottomBtnClicked() {
        this.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DPAD_DOWN));
    }

    @OnClick
    public void upBtnClicked() {
        this.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DPAD_UP));
    }

    @OnClick
    public void leftBtnClicked() {
        // In "newBar" LEFT is handled here and always returns to "player", not only when audioBtn
        // has focus as in onKeyDown.
        if (screenState.getValue().equals("newBar")) {
            screenState.setValue("player");
        } else {
            this.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DPAD_LEFT));
        }

    }

    @OnClick
    public void rightBtnClicked() {
        this.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DPAD_RIGHT));
    }



    /**
     * Launches PlayerExo on a timeshift .m3u8 built from the stored server and credentials, the
     * fixed 480 path segment and the playing stream id. The time part is now minus 8 h in
     * GMT+02:00 as y-MM-dd:HH-mm, so 20:15 there gives a time of 12-15. Needs currentChannel.
     */
    @OnClick
    public void openTvReplayBtn() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("y-MM-dd:HH-mm", new Locale("en"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));
        String currentTimeString = dateFormat.format(new Date(System.currentTimeMillis() - (8 * 60 * 60 * 1000)));
        int streamId = currentChannel.getStreamId();
        PlayerExo.launchUrl(this, preferences.getUrl() + "/timeshift/" + preferences.getUserName() +
                "/" + preferences.getPassword() + "/480/" + currentTimeString + "/" + streamId + ".m3u8", currentChannel.getName());
    }

    /**
     * Cycles the resize mode by aspectMode - 1: 0 to 3 step through Fixed Width, Fixed Height,
     * Fill and Zoom on ExoPlayer with the VLC ratio cleared, storing the next mode; 4 and 5 set
     * VLC to 16x9 or 4x3 and reload lastStreamUrl. With ExoPlayer, from 5 a press only resets
     * aspectMode to 1 with no visible change, and the next press picks Fixed Width.
     */
    @OnClick
    public void changeAspectRation() {
        switch (aspectMode - 1) {
            case 0:
                screenFitTV.setText("Fixed Width");
                vlcPlayer.setAspectRatio(null);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                aspectMode = 2;
                break;
            case 1:
                screenFitTV.setText("Fixed Height");
                vlcPlayer.setAspectRatio(null);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                aspectMode = 3;
                break;
            case 2:
                screenFitTV.setText("Fill");
                vlcPlayer.setAspectRatio(null);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                aspectMode = 4;
                break;
            case 3:
                screenFitTV.setText("Zoom");
                vlcPlayer.setAspectRatio(null);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                aspectMode = 5;
                break;
            case 4:
                if (preferences.getPlayerType() != 1) {
                    screenFitTV.setText("Fit Screen");
                    vlcPlayer.setAspectRatio("16x9");

                    // The same stream is set again and played after the ratio changes.
                    final Media media = new Media(libVlc, Uri.parse(lastStreamUrl));
                    vlcPlayer.setMedia(media);
                    media.release();
                    vlcPlayer.play();
                    aspectMode = 6;

                } else {

                    aspectMode = 1;

                }

                break;
            case 5:
                if (preferences.getPlayerType() != 1) {
                    screenFitTV.setText("SDTV");
                    vlcPlayer.setAspectRatio("4x3");

                    final Media media = new Media(libVlc, Uri.parse(lastStreamUrl));
                    vlcPlayer.setMedia(media);
                    media.release();
                    vlcPlayer.play();
                }
                // Both player types return to mode 1 here, so the next press restarts the cycle at
                // Fixed Width.
                aspectMode = 1;
                break;


        }
    }

    /**
     * reloadOnResume makes onResume rebuild the categories when the user returns.
     */
    @OnClick
    public void openSearch() {
        liveViewModel.reloadOnResume = true;
        Intent intent = new Intent(LiveZalPlayer.this, SearchActivity.class);
        intent.putExtra("type", "live");
        startActivity(intent);
    }

    @OnClick
    public void openNewBar() {
        screenState.setValue("newBar");
    }

    /**
     * Back never finishes directly: a dialog asks first, with focus on OK, which finishes the
     * activity; Cancel only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_tv_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        builder.setView(mView);

        final AlertDialog dialog = builder.create();
        TextView ok = mView.findViewById(R.id.ok);
        TextView cancel = mView.findViewById(R.id.cancel);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        ok.requestFocus();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams windowManagerParams = dialog.getWindow().getAttributes();
        windowManagerParams.gravity = Gravity.TOP;

        dialog.show();


    }

    /**
     * VLC player before its LibVLC instance, then ExoPlayer, all before the superclass call.
     */
    @Override
    public void onDestroy() {
        vlcPlayer.release();
        libVlc.release();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Stops VLC and detaches its views; onResume attaches them again. Any exception is swallowed.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            vlcPlayer.stop();
            vlcPlayer.getVLCVout().detachViews();
        } catch (Exception e) {

        }

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }





    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    /**
     * Builds a label such as "1280 x 720 HD" (height 720 or more) or "720 x 576 SD", calls
     * showChannelInfo, then empties the label again.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        videoResolution = "";
        videoResolution = width + " x " + height;
        if (height >= 720) {
            videoResolution += " HD";
        } else {
            videoResolution += " SD";
        }
        showChannelInfo(currentChannel);
        videoResolution = "";

    }

}
