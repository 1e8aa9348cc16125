/*
 * Plays live TV full screen with ExoPlayer and lets the user change channel through a category
 * list, a channel list, D-pad up/down and typed channel numbers. Two LiveData streams from
 * LiveExoPlayerViewModel feed the adapters, and choosing a category writes its id to
 * selectedCategoryId, which makes the channel list reload. Channel switches made from the lists,
 * the arrow keys and typed numbers go through playChannel, which saves the stream id, re-feeds the
 * player through initializePlayer and refreshes the info overlay. focusState decides whether keys
 * drive the player or the submenu, and the player is built and released in different lifecycle
 * callbacks depending on the SDK level.
 */
package com.velvenor.app.ui.liveExo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.maxottactive.app.R;
import com.velvenor.app.cast.player.PlayerClickListener;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import app.prefs.AppPrefs;
import com.velvenor.app.ui.common.BaseExoActivity;
import com.velvenor.app.ui.common.CategoryCallback;
import com.velvenor.app.ui.common.InfoTimer;
import app.garbelor.LiveListObserver;
import com.velvenor.app.ui.common.ToggleFavoriteCoroutine;
import com.velvenor.app.ui.favourites.FavoriteActivity;
import app.ui.livesearch.LiveSearchDialogFragment;
import app.ui.util.UiUtils;
import favorites.ui.FavoriteCategoryDialogFragment;
import live.adapter.LiveCategoryAdapter;
import live.adapter.LiveChannelAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Full-screen live TV player with category/channel navigation and
 * channel selection by typing the channel number.
 */
public final class LiveExoPlayer extends BaseExoActivity {

    // ────────────────────────────────────────────────────────────────────────────
    // Constants
    // ────────────────────────────────────────────────────────────────────────────

    public static final int ZERO_INDEX = 0;

    // ────────────────────────────────────────────────────────────────────────────
    // Focus state tracking
    // ────────────────────────────────────────────────────────────────────────────
    public String focusState = "player";   // "player" | "submenu"

    // ────────────────────────────────────────────────────────────────────────────
    // Views
    // ────────────────────────────────────────────────────────────────────────────
    public PlayerView playerView;
    public ConstraintLayout contentLayout;
    public ConstraintLayout channelInfoLayout;
    public LinearLayout submenuLayout;
    public RecyclerView categoriesRecyclerView;
    public RecyclerView channelsRecyclerView;

    public TextView channelNameText;
    public TextView categoryNameText;
    public TextView videoSizeText;
    public TextView currentTimeText;
    public ImageView channelLogo;
    public TextView channelNumText;
    public TextView channelNumberText;

    // ────────────────────────────────────────────────────────────────────────────
    // State
    // ────────────────────────────────────────────────────────────────────────────
    public SimpleExoPlayer exoPlayer;

    /**
     * playChannel returns at once while this is null, so a switch only takes effect once it holds
     * a channel; it must be assigned before initializePlayer, which streams it.
     */
    public ChannelModel currentChannel;

    /**
     * Position of the current channel in channelAdapter.channels, -1 meaning none; set by channel
     * taps and by same-category switches in playChannel.
     */
    public int currentChannelIndex = -1;
    /**
     * Category whose channels are listed; a tap on it again is ignored, and playChannel syncs the
     * category highlight only while this is non-null.
     */
    public LiveCategoriesModel selectedCategory;

    /**
     * Auto-hide countdown of the info overlay, cancelled and replaced on every playChannel call.
     */
    public CountDownTimer infoTimer;
    /**
     * Countdown that commits a typed channel number three seconds after the last digit; cancelled
     * by each new digit and in onDestroy.
     */
    public CountDownTimer channelNumberTimer;
    public String channelDescription = "";

    /**
     * Twelve-hour clock with an English AM/PM marker, so a quarter past nine in the evening reads
     * 09:15 PM.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));

    /** Digits typed so far for channel number entry */
    public String numberInput = "";

    /**
     * Read through getPreferencesHelper, which throws if this was never assigned.
     */
    public AppPrefs preferencesHelper;

    // ────────────────────────────────────────────────────────────────────────────
    // ViewModel
    // ────────────────────────────────────────────────────────────────────────────
    public final Lazy<LiveExoPlayerViewModel> viewModel =
            new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LiveExoPlayerViewModel.class),
                    new LiveExoPlayerStoreLambda(this),
                    new LiveExoPlayerFactoryLambda(this));

    // ────────────────────────────────────────────────────────────────────────────
    // Adapters
    // ────────────────────────────────────────────────────────────────────────────

    public final LiveCategoryAdapter categoryAdapter = new LiveCategoryAdapter();

    {
        // Special ids are handled first: "-1" opens the search dialog and "-2" opens the
        // favourites screen for live content. Neither changes selectedCategory, so the same
        // special entry can be tapped again, unlike a normal category, which is ignored when
        // tapped twice in a row.
        categoryAdapter.onCategoryClick = (category, idx) -> {
            if (Intrinsics.areEqual(selectedCategory, category)) return Unit.INSTANCE;

            if (Intrinsics.areEqual(category.getCategoryId(), "-1")) {
                // Search
                CategoryCallback listener = new CategoryCallback(this);
                Intrinsics.checkNotNullParameter(listener, "callback");
                LiveSearchDialogFragment dialog = new LiveSearchDialogFragment();
                // The search dialog reports the user's pick through a CategoryCallback bound to
                // this activity.
                dialog.selectListener = listener;
                dialog.show(getSupportFragmentManager(), null);
                hideSubmenu();
            } else if (Intrinsics.areEqual(category.getCategoryId(), "-2")) {
                // Favorites
                Intrinsics.checkNotNullParameter(this, "context");
                Intent intent = new Intent(this, FavoriteActivity.class);
                intent.putExtra("type", "live");
                startActivity(intent);
            } else {
                selectedCategory = category;
                // Setting the id makes the view model's switchMap load this category's channels;
                // the channel highlight is cleared with -1 because the old index does not refer to
                // the new list.
                getViewModel().selectedCategoryId.setValue(category.getCategoryId());
                categoryAdapter.selectCategory(idx);
                this.channelAdapter.selectChannel(-1);
            }
            return Unit.INSTANCE;
        };
    }

    public final LiveChannelAdapter channelAdapter = new LiveChannelAdapter();

    {
        // Plays the tapped channel, records its index, and closes the submenu so that keys go back
        // to the player.
        channelAdapter.onChannelClick = (channel, idx) -> {
            playChannel(channel);
            channelAdapter.selectChannel(idx);
            currentChannelIndex = idx;
            hideSubmenu();
            return Unit.INSTANCE;
        };
        // A channel with favourite flag 1 is unfavourited at once and persisted by
        // ToggleFavoriteCoroutine; any other flag opens the category dialog, and
        // ChannelFavoritePicker sets the flag only after a category is chosen.
        channelAdapter.onChannelLongClick = (channelModel, idx) -> {
            if (channelModel.getFavorite() == 1) {
                LiveExoPlayerViewModel model = getViewModel();
                channelModel.setFavorite(0);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ToggleFavoriteCoroutine(model, channelModel, null));
            } else {
                FavoriteCategoryDialogFragment dialog = FavoriteCategoryDialogFragment.newInstance(
                        "live", new ChannelFavoritePicker(this, channelModel));
                dialog.show(getSupportFragmentManager(), null);
            }
            // Redraws the list straight away so a cleared flag shows; in the dialog case this runs
            // before any category has been picked.
            channelAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        };
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Core player control
    // ────────────────────────────────────────────────────────────────────────────

    /** Switches to a channel if it differs from the current one and shows its info overlay. */
    public final void playChannel(ChannelModel channel) {
        if (currentChannel == null) return;
        // Choosing the channel already playing skips the stream reload and only refreshes the
        // overlay and restarts its timer.
        if (!Intrinsics.areEqual(currentChannel, channel)) {
            // Highlight the channel in the list
            int idx = CollectionsKt.indexOf(channelAdapter.channels, channel);
            channelAdapter.selectChannel(idx);

            this.currentChannel = channel;

            getPreferencesHelper().setChannelId(currentChannel.getStreamId());

            // Builds the player if needed and loads currentChannel's stream, which is why
            // currentChannel is assigned above first.
            initializePlayer();

            // Sync selected category to channel's category
            if (this.currentChannel != null && this.selectedCategory != null) {
                int catIdx;
                boolean sameCategory = Intrinsics.areEqual(
                        currentChannel.getCategoryId(), selectedCategory.getCategoryId());

                // When the channel belongs to the listed category, only the channel highlight and
                // currentChannelIndex are refreshed, and catIdx is the position of the selected
                // category.
                if (sameCategory) {
                    int channelIdx = CollectionsKt.indexOf(channelAdapter.channels, currentChannel);
                    catIdx = CollectionsKt.indexOf(categoryAdapter.categories, selectedCategory);
                    channelAdapter.selectChannel(channelIdx);
                    currentChannelIndex = channelIdx;
                } else {
                    // Otherwise the categories are scanned for the channel's category id; a match
                    // becomes selectedCategory and is pushed to the view model so the channel list
                    // reloads. If several match, the last one wins; if none does, catIdx stays 0
                    // and selectedCategory keeps its old value.
                    ArrayList<LiveCategoriesModel> cats = categoryAdapter.categories;
                    catIdx = 0;
                    int i = ZERO_INDEX;
                    for (LiveCategoriesModel category : cats) {
                        if (Intrinsics.areEqual(category.getCategoryId(),
                                currentChannel.getCategoryId())) {
                            this.selectedCategory = cats.get(i);
                            getViewModel().selectedCategoryId.setValue(
                                    selectedCategory.getCategoryId());
                            catIdx = i;
                        }
                        i++;
                    }
                }
                categoryAdapter.selectCategory(catIdx);
            }
        }

        // Update channel info overlay
        channelInfoLayout.setVisibility(View.VISIBLE);
        channelNumText.setText(String.valueOf(currentChannel.getNum()));
        // String.valueOf turns a null name into the text "null".
        channelNameText.setText(String.valueOf(currentChannel.getName()));
        ((RequestBuilder) Glide.with(this)
                .load(currentChannel.getStreamIcon())
                .apply((BaseRequestOptions<?>) new RequestOptions()
                        .centerCrop().placeholder(R.drawable.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)))
                .into(channelLogo);
        categoryNameText.setText(selectedCategory != null
                ? selectedCategory.getCategoryName() : null);
        videoSizeText.setVisibility(View.GONE);
        // The description text is filled in, but the view was just set to GONE, so it is not
        // shown.
        videoSizeText.setText(channelDescription);

        // Restart the info overlay hide timer
        if (infoTimer != null) infoTimer.cancel();
        // Cancelling the old timer before starting a new one means every call, including
        // re-selecting the same channel, restarts the overlay's countdown.
        infoTimer = new InfoTimer(this);
        infoTimer.start();
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Channel number entry
    // ────────────────────────────────────────────────────────────────────────────

    public final void enterChannelNumber(String input) {
        // Closing the submenu sets focusState to player, so the digit overlay is visible and the
        // following keys are treated as player keys.
        hideSubmenu();

        // Up to four digits are shown zero-padded, so "42" shows as 0042. A fifth digit hides the
        // overlay and clears numberInput so the next digit starts a new number, but this
        // five-digit input is still looked up and committed below.
        if (input.length() < 5) {
            LinearLayout numLayout = (LinearLayout) _$_findCachedViewById(R.id.channelNumberLayout);
            if (numLayout != null) numLayout.setVisibility(View.VISIBLE);
            String formatted = String.format("%04d", Integer.parseInt(input));
            if (channelNumberText != null) channelNumberText.setText(formatted);
        } else {
            LinearLayout numLayout = (LinearLayout) _$_findCachedViewById(R.id.channelNumberLayout);
            if (numLayout != null) numLayout.setVisibility(View.GONE);
            if (channelNumberText != null) channelNumberText.setText(input);
            numberInput = "";
        }

        ((TextView) _$_findCachedViewById(R.id.tvChannelName)).setText("");

        // The lookup runs directly on the calling thread with the typed value as the id; a hit
        // shows the channel name, and a miss leaves the name blank.
        ChannelModel channel = getViewModel().repository.getDb().getChannelById(Integer.parseInt(input));
        if (channel != null) {
            ((TextView) _$_findCachedViewById(R.id.tvChannelName)).setText(channel.getName());
        }
        // Cancelling the pending countdown means only the number typed last is committed, three
        // seconds after its final digit.
        if (channelNumberTimer != null) channelNumberTimer.cancel();

        channelNumberTimer = new CountDownTimer(3000L, 1000L) {
            // Only the finish matters; the one-second ticks do nothing.
            public void onTick(long millisUntilFinished) { }

            public void onFinish() {
                LinearLayout numLayout = (LinearLayout) _$_findCachedViewById(R.id.channelNumberLayout);
                if (numLayout != null) numLayout.setVisibility(View.GONE);
                numberInput = "";
                // This call's input and channel are captured, so a value above zero plays the
                // channel found, or shows a toast when none was found.
                if (Integer.parseInt(input) > 0) {
                    if (channel != null) {
                        playChannel(channel);
                    } else {
                        Toast.makeText(LiveExoPlayer.this, "Channel Not Found", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }.start();
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Player lifecycle
    // ────────────────────────────────────────────────────────────────────────────

    public final void initializePlayer() {
        // The player is built once per create/release cycle; later calls only swap the media item.
        if (exoPlayer == null) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
            DefaultLoadControl loadControl = new DefaultLoadControl();
            // The bandwidth meter is the library's shared singleton, so bandwidth estimates carry
            // over between player instances.
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
            Looper myLooper = Looper.myLooper();
            // Uses the calling thread's looper, or the main looper when the thread has none; the
            // player must then be accessed from that looper's thread.
            Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
            Clock clock = Clock.DEFAULT;
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(clock);
            Assertions.checkState(true);
            exoPlayer = new SimpleExoPlayer.Builder(this, renderersFactory, trackSelector,
                    new DefaultMediaSourceFactory(this), loadControl, bandwidthMeter,
                    analyticsCollector).setClock(clock).setLooper(looper).build();
            playerView.setPlayer(exoPlayer);
            // With playWhenReady set, playback starts as soon as prepare() has buffered enough,
            // with no separate play call.
            exoPlayer.setPlayWhenReady(true);

            // With the built-in controls hidden, playback is driven only by this activity's keys
            // and lists.
            playerView.setUseController(false);
        }
        // The current channel's stream is handed to the player on each call, so a new or switched
        // channel plays.
        if (currentChannel != null) {
            // The stream URL combines the channel with the server URL, user name and password kept
            // in preferences; prepare() then starts loading it.
            exoPlayer.setMediaItem(MediaItem.fromUri(currentChannel.getChannelStreamUrl(getPreferencesHelper().getUrl(),
                    getPreferencesHelper().getUserName(), getPreferencesHelper().getPassword())));
            exoPlayer.prepare();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UiUtils device types 1 and 2 get the TV layout and 0 gets the phone layout; any other
        // value sets no content view.
        switch (UiUtils.getDeviceType(this)) {
            case 1:
            case 2:
                setContentView(R.layout.live_player_layout_tv);
                break;
            case 0:
                setContentView(R.layout.live_player_layout_phone);
                break;
            default:
                break;
        }

        // These six views are checked for null and throw if the layout lacks them; the text and
        // image views found below are not checked.
        View playerViewFrame = findViewById(R.id.live_video_view);
        Intrinsics.checkNotNullExpressionValue(playerViewFrame, "findViewById(R.id.live_video_view)");
        playerView = (PlayerView) playerViewFrame;

        View contentLayoutFrame = findViewById(R.id.contentLayout);
        Intrinsics.checkNotNullExpressionValue(contentLayoutFrame, "findViewById(R.id.contentLayout)");
        contentLayout = (ConstraintLayout) contentLayoutFrame;

        View submenuLayoutFrame = findViewById(R.id.submenuLayout);
        Intrinsics.checkNotNullExpressionValue(submenuLayoutFrame, "findViewById(R.id.submenuLayout)");
        submenuLayout = (LinearLayout) submenuLayoutFrame;

        View channelInfoLayoutFrame = findViewById(R.id.channel_info_layout);
        Intrinsics.checkNotNullExpressionValue(channelInfoLayoutFrame, "findViewById(R.id.channel_info_layout)");
        channelInfoLayout = (ConstraintLayout) channelInfoLayoutFrame;

        View categoryRecycler = findViewById(R.id.liveCategoriesRV);
        Intrinsics.checkNotNullExpressionValue(categoryRecycler, "findViewById(R.id.liveCategoriesRV)");
        categoriesRecyclerView = (RecyclerView) categoryRecycler;

        View channelRecycler = findViewById(R.id.liveChannelsRV);
        Intrinsics.checkNotNullExpressionValue(channelRecycler, "findViewById(R.id.liveChannelsRV)");
        channelsRecyclerView = (RecyclerView) channelRecycler;

        currentTimeText = findViewById(R.id.current_time);
        channelNumText = findViewById(R.id.channel_num);
        channelNameText = findViewById(R.id.channel_name);
        channelLogo = findViewById(R.id.channel_info_logo);
        categoryNameText = findViewById(R.id.tv_group_name);
        videoSizeText = findViewById(R.id.tv_VideoSize);
        channelNumberText = findViewById(R.id.tvChannelNumber);

        categoriesRecyclerView.setAdapter(categoryAdapter);
        channelsRecyclerView.setAdapter(channelAdapter);
        contentLayout.setOnClickListener(new PlayerClickListener(this));

        // One LiveListObserver class serves both streams, told apart by its second argument: 0 for
        // the category list and 1 for the selected category's channels.
        getViewModel().categories.observe(this, new LiveListObserver(this, 0));

        getViewModel().categoryChannels.observe(this, new LiveListObserver(this, 1));

        // The clock text is filled in once, when the activity is created.
        currentTimeText.setText(timeFormat.format(new Date()));
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Key handling
    // ────────────────────────────────────────────────────────────────────────────

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open submenu and consumes the key; with the player focused, it falls
        // through to the default handling at the end.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Intrinsics.areEqual(focusState, "player")) {
                toggleSubmenu();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (Intrinsics.areEqual(focusState, "player")) {
                toggleSubmenu();
                return true;
            }
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            // With the player focused, Down plays the channel one position earlier in the list and
            // Up the one after, showing a toast at either end. If currentChannel is not in the
            // list, indexOf gives -1, so Down shows the toast and Up plays the first channel.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (Intrinsics.areEqual(focusState, "player")) {
                    if (CollectionsKt.indexOf(channelAdapter.channels, currentChannel) > 0) {
                        playChannel(channelAdapter.channels
                                .get(CollectionsKt.indexOf(channelAdapter.channels, currentChannel) - 1));
                    } else {
                        Toast.makeText(this, "Last Channels in Category", Toast.LENGTH_LONG).show();
                    }
                } else {
                    return super.onKeyDown(keyCode, event);
                }
                return true;
            }
            // KeyEvent codes 7 to 16 are the digit keys 0 to 9. Each appends its digit to
            // numberInput and passes the whole string on, so pressing 1 then 2 sends "12".
            switch (keyCode) {
                case 7:
                    // A leading 0 starts long-press tracking instead of number entry
                    if (Intrinsics.areEqual(numberInput, "")) {
                        // Starting tracking lets the framework report a long press of 0, and
                        // returning here means a typed number can never begin with 0.
                        event.startTracking();
                        return true;
                    }
                    numberInput = numberInput + "0"; enterChannelNumber(numberInput); return true;
                case 8:  numberInput = numberInput + "1"; enterChannelNumber(numberInput); return true;
                case 9:  numberInput = numberInput + "2"; enterChannelNumber(numberInput); return true;
                case 10: numberInput = numberInput + "3"; enterChannelNumber(numberInput); return true;
                case 11: numberInput = numberInput + "4"; enterChannelNumber(numberInput); return true;
                case 12: numberInput = numberInput + "5"; enterChannelNumber(numberInput); return true;
                case 13: numberInput = numberInput + "6"; enterChannelNumber(numberInput); return true;
                case 14: numberInput = numberInput + "7"; enterChannelNumber(numberInput); return true;
                case 15: numberInput = numberInput + "8"; enterChannelNumber(numberInput); return true;
                case 16: numberInput = numberInput + "9"; enterChannelNumber(numberInput); return true;
                default:
                    // Keys not handled above are logged and passed on to the default handling.
                    Log.d("OnKey", String.valueOf(keyCode));
                    return super.onKeyDown(keyCode, event);
            }
        } else { // DPAD_UP
            if (Intrinsics.areEqual(focusState, "player")) {
                if (CollectionsKt.indexOf(channelAdapter.channels, currentChannel) <
                        channelAdapter.channels.size() - 1) {
                    playChannel(channelAdapter.channels
                            .get(CollectionsKt.indexOf(channelAdapter.channels, currentChannel) + 1));
                } else {
                    Toast.makeText(this, "Last Channels in Category", Toast.LENGTH_LONG).show();
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ────────────────────────────────────────────────────────────────────────────

    @Override
    public void onResume() {
        super.onResume();
        playerView.setSystemUiVisibility(4871);
        // Below SDK 24 the player is released in onPause, so it is rebuilt here; from SDK 24
        // onStart builds it, and this only rebuilds it if it is missing.
        if ((Util.SDK_INT < 24) || exoPlayer == null) initializePlayer();
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Submenu visibility
    // ────────────────────────────────────────────────────────────────────────────

    public final void hideSubmenu() {
        // Unlike toggleSubmenu, this always ends in the player state, so calling it while the
        // submenu is already hidden changes nothing.
        submenuLayout.setVisibility(View.GONE);
        focusState = "player";
    }

    /**
     * The submenu's visibility and focusState are flipped together so that the checks in onKeyDown
     * match what is on screen.
     */
    public final void toggleSubmenu() {
        if (Intrinsics.areEqual(focusState, "player")) {
            submenuLayout.setVisibility(View.VISIBLE);
            focusState = "submenu";
        } else {
            submenuLayout.setVisibility(View.GONE);
            focusState = "player";
        }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // View cache
    // ────────────────────────────────────────────────────────────────────────────

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Each view is looked up once and remembered by id; a missing view returns null and is not
     * cached, so it is searched for again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) return null;
            cache.put(id, view);
        }
        return view;
    }

    public final AppPrefs getPreferencesHelper() {
        if (preferencesHelper != null) return preferencesHelper;
        // This throws UninitializedPropertyAccessException, so the return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling a pending number countdown keeps its onFinish from touching views or starting
        // playback after the activity is destroyed.
        if (channelNumberTimer != null) channelNumberTimer.cancel();
        if (Util.SDK_INT >= 24) releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below SDK 24 the player lives from onResume to onPause; from SDK 24 it lives from
        // onStart to onStop, with onDestroy releasing it too.
        if (Util.SDK_INT < 24) releasePlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT >= 24) initializePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) releasePlayer();
    }

    public final void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            // Clearing the field makes the next initializePlayer build a fresh player instead of
            // reusing the released one.
            exoPlayer = null;
        }
    }

    public final LiveExoPlayerViewModel getViewModel() {
        // The first call creates or fetches the view model through ViewModelLazy, using this
        // activity's store and default factory.
        return viewModel.getValue();
    }
}
