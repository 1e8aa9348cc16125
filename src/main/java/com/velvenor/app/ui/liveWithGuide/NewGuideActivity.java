/*
 * Shows a scrolling programme guide grid next to a small video player, and plays catch-up
 * recordings from it. epgColumns holds the grid: row 0 is the half-hour header built by
 * populateTimeSlots, and each later row r is a channel whose details come from channelGuides[r -
 * 1]. GuideView pulls row and column counts, spans and cell contents through the bind callbacks.
 * Clicking an archived listing builds an HLS queue from every archived listing in that row and
 * hands it to initializePlayer; clicking the listing already loaded moves the player to full
 * screen, which Back undoes. The player is created and released with the lifecycle, split by API
 * level, and its callbacks keep the spinner, the title and currentListing in step.
 */
package com.velvenor.app.ui.liveWithGuide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alrifen.guideview.ui.GuideView;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.guide.ChannelGuide;
import com.velvenor.app.data.model.guide.EpgListing;
import com.velvenor.app.ui.newLive.LiveViewModel;

import cell.ChannelRow;

import epg.ListingSlot;

import guide.DismissClickListener;
import guide.DropdownItemClickListener;
import guide.EpgObserver;
import guide.FocusChangeListener;
import guide.GuideCell;
import guide.HiltComponentActivity;
import guide.ScrollDownListener;
import guide.ScrollLeftListener;
import guide.ScrollRightListener;
import guide.ScrollUpListener;
import guide.SearchTextWatcher;
import guide.SelectionDialog;
import guide.ShowKeyboardRunnable;
import guide.TimeZoneSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.net.UserAgent;

import app.prefs.AppPrefs;

import toast.ToastHelper;

import app.ui.util.UiUtils;

/**
 * Acts both as the GuideView data source, through OnBindView, and as the event listener of its own
 * ExoPlayer instance.
 */
public class NewGuideActivity
        extends HiltComponentActivity
        implements
        GuideView.OnBindView,
        Player.EventListener {

    @BindView(R.id.epg_title)
    public TextView epg_title;

    @BindView(R.id.epg_disc)
    public TextView epg_disc;

    @BindView(R.id.player_view)
    public PlayerView playerView;
    @BindView(R.id.player_progress)
    public ProgressBar player_progress;

    @BindView(R.id.current_time)
    public TextView current_time;

    @BindView(R.id.guideView)
    public GuideView guideView;

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.full_screen)
    public FrameLayout full_screen;

    /**
     * Supplies the epg and channels LiveData observed in onCreate and populateTimeSlots, and
     * receives the category and channel selections.
     */
    public LiveViewModel liveViewModel;
    public int channelId;
    /**
     * Created in onStart and unregistered in onStop, so it is registered only while the activity
     * is started.
     */
    public BroadcastReceiver timeTickReceiver;


    /**
     * Null whenever released; initializePlayer builds a new one when it finds null.
     */
    public SimpleExoPlayer player;
    public ArrayList<ChannelGuide> channelGuides = new ArrayList<>();

    /**
     * Channels seen in bindChannelCell without EPG data; only the first entry triggers a request
     * there, and each channel is added at most once.
     */
    public ArrayList<ChannelGuide> channelsMissingEpg = new ArrayList<>();

    /**
     * Grid model indexed [row][column]: row 0 holds the time header cells, and the program, span
     * and time binders read the other rows by the same indices.
     */
    public ArrayList<ArrayList<GuideCell>> epgColumns = new ArrayList<>();
    public ArrayList<GuideCell> timeSlots = new ArrayList<>();
    /**
     * 12-hour clock in the device's default zone, used for the current_time label at creation and
     * on each time-tick broadcast.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
    /**
     * Wall-clock milliseconds captured by populateTimeSlots; the first visible column is chosen
     * relative to it.
     */
    public long nowMillis = 0;


    public String username;
    public String password;
    public String baseUrl;
    public String categoryId;
    public AppPrefs account;
    /**
     * The listing last started or reported by the player; a click on the same listing opens full
     * screen instead of rebuilding the queue.
     */
    public EpgListing currentListing;
    /**
     * Rebuilt on each click of a different archived listing; initializePlayer prepares the player
     * with it.
     */
    public ConcatenatingMediaSource mediaSourceQueue;
    /**
     * Debounce timer for the listing preview, replaced on every scheduleEpgPreview call.
     */
    public CountDownTimer epgDelayTimer;
    public CountDownTimer pendingTimer;
    public String emptyText = "";
    public String currentStreamUrl;
    /**
     * Queue position of the clicked listing, counted only over sources actually added, so it
     * matches the window index passed to seekTo.
     */
    public int startWindowIndex = 0;
    /**
     * True while playerView sits in full_screen rather than main_media_frame; enterFullscreen sets
     * it and onBackPressed clears it.
     */
    public boolean fullscreen = false;
    public static final int DEFAULT_VALUE = 0;


    /**
     * Moves playerView out of main_media_frame into full_screen and hides the guide. Does nothing
     * if already full screen or if the view has no video surface yet.
     */
    public final void enterFullscreen() {
        if (fullscreen) return;
        if (playerView.getVideoSurfaceView() == null) return;
        // Remember which guide cell had focus before switching to the player.
        View currentFocus = ((Activity) guideView.getContext()).getCurrentFocus();
        // Cleared first so no stale cell is kept when nothing has focus; otherwise the focused
        // view's tag is taken as its ChannelRow.
        guideView.lastFocusedCell = null;
        if (currentFocus != null) {
            guideView.lastFocusedCell = (ChannelRow) currentFocus.getTag();
        }
        contentLayout.setVisibility(View.GONE);
        // The view must leave its old parent before addView, since a View can have only one
        // parent.
        main_media_frame.removeView(playerView);
        full_screen.setVisibility(View.VISIBLE);
        full_screen.addView(playerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        fullscreen = true;
        // The surface takes focus so keys go to the player, and the controller is enabled only for
        // full screen; onBackPressed turns it off again.
        playerView.getVideoSurfaceView().requestFocus();

        playerView.setUseController(true);
        playerView.showController();
    }

    /**
     * Picks the layout by device type: 0 gives the phone layout with on-screen arrow buttons that
     * scroll the guide, while 1 and 2 give the TV layout, which relies on D-pad keys instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = UiUtils.getDeviceType(this);
        switch (mode) {
            case 0:
                setContentView(R.layout.activity_new_guide_phone);
                findViewById(R.id.go_down).setOnClickListener(new ScrollDownListener(this));
                findViewById(R.id.go_up).setOnClickListener(new ScrollUpListener(this));
                findViewById(R.id.go_right).setOnClickListener(new ScrollRightListener(this));
                findViewById(R.id.go_left).setOnClickListener(new ScrollLeftListener(this));
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_new_guide_tv);
                break;
        }

        // Binding must follow setContentView, since the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this, getWindow().getDecorView());
        current_time.setText(timeFormat.format(new Date()));

        username = account.getUserName();
        password = account.getPassword();
        baseUrl = account.getUrl();
        liveViewModel = new ViewModelProvider(this)
                .get(LiveViewModel.class);

        liveViewModel.epg.observe(this, new EpgObserver(this, DEFAULT_VALUE));
        if (getIntent() != null) {
            // category_id from the launching intent selects what the view model loads; channel_id
            // falls back to 0 when absent.
            categoryId = getIntent().getStringExtra("category_id");
            channelId = getIntent().getIntExtra("channel_id", 0);
            liveViewModel.setCategoryId(categoryId);
        }
        // Keeps the screen on and hides the system bars while the guide is shown;
        // onWindowFocusChanged applies the full-screen flags again later.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // The grid header needs the user's time zone: with one saved, the slots are built at once;
        // otherwise a searchable time-zone picker is shown and no slots are built here.
        if (account.getTimeZone() != null) {
            populateTimeSlots();
        } else {
            String[] ids = TimeZone.getAvailableIDs();
            ArrayList<String> list = new ArrayList<>();
            for (String id : ids) {
                if (!list.contains(TimeZone.getTimeZone(id).getDisplayName())) {
                    list.add(id);
                }
            }
            SelectionDialog timeZoneDialog;
            timeZoneDialog = new SelectionDialog(this, list, "Select or Search Time Zone", R.style.DialogAnimations_SmileWindow, "Close");
            // Cancellable lets Back and taps outside dismiss the picker, and is applied to the
            // dialog further down.
            timeZoneDialog.cancellable = true;
            timeZoneDialog.showKeyboard = true;
            timeZoneDialog.listener = new TimeZoneSelectedListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(timeZoneDialog.activity);
            View dialogView = timeZoneDialog.activity.getLayoutInflater().inflate(R.layout.dialog_layout, null);
            TextView closeView = (TextView) dialogView.findViewById(R.id.close);
            TextView titleView = (TextView) dialogView.findViewById(R.id.spinerTitle);
            closeView.setText(timeZoneDialog.closeLabel);
            titleView.setText("Select or Search Time Zone");
            ListView listView = (ListView) dialogView.findViewById(R.id.list);
            EditText searchBox = (EditText) dialogView.findViewById(R.id.searchBox);
            if (timeZoneDialog.showKeyboard) {
                // The search box gets focus now, but the keyboard request is posted 200 ms later,
                // once the dialog has had time to appear.
                searchBox.requestFocus();
                searchBox.postDelayed(new ShowKeyboardRunnable(timeZoneDialog, searchBox), 200L);
            }
            // ItemsAdapter is an inner class, so it is created through the SelectionDialog
            // instance; SearchTextWatcher filters this same adapter as the user types.
            SelectionDialog.ItemsAdapter adapter = timeZoneDialog.new ItemsAdapter(timeZoneDialog.activity, timeZoneDialog.items);
            listView.setAdapter(adapter);
            builder.setView(dialogView);
            timeZoneDialog.dialog = builder.create();
            timeZoneDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations_SmileWindow;
            // Item clicks go to DropdownItemClickListener, and the Close label dismisses the
            // dialog through DismissClickListener.
            listView.setOnItemClickListener(new DropdownItemClickListener(timeZoneDialog));
            listView.setItemsCanFocus(true);
            searchBox.addTextChangedListener(new SearchTextWatcher(timeZoneDialog, adapter));
            closeView.setOnClickListener(new DismissClickListener(timeZoneDialog));
            timeZoneDialog.dialog.setCancelable(timeZoneDialog.cancellable);
            timeZoneDialog.dialog.setCanceledOnTouchOutside(timeZoneDialog.cancellable);
            timeZoneDialog.dialog.show();
        }
    }


    /**
     * Builds row 0 of the grid: half-hour header cells from two days before to two days after
     * today, labelled in the account's time zone. It then sets the first visible column and starts
     * observing channels.
     */
    @SuppressLint("SimpleDateFormat")
    public void populateTimeSlots() {
        // Formats today's date in the account zone, then parses it back with a parser in the
        // device default zone, giving midnight of that calendar date in device-local time.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone(account.getTimeZone()));
        nowMillis = System.currentTimeMillis();
        String currentDateTimeString = sdf.format(new Date(nowMillis));

        Date now = null;
        SimpleDateFormat format = new SimpleDateFormat("MMMM d, yyyy", new Locale("en"));
        try {
            now = format.parse(currentDateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Half-hour slots from two days before to two days after the current day.
        long startTime = ((now.getTime() / 1000L) - (86400 * 2));
        // The range spans 4 × 86400 = 345600 seconds, in epoch seconds rather than milliseconds.
        long endTime = ((now.getTime() / 1000L) + (86400 * 2));
        String currentTime;
        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a", new Locale("en"));
        sdf1.setTimeZone(TimeZone.getTimeZone(account.getTimeZone()));

        currentTime = sdf1.format(new Long(startTime * 1000L));
        currentTime = sdf1.format(new Long(startTime * 1000L));
        // A header cell for startTime is added ahead of the loop, and the loop then adds its own
        // cell for the same time, so index i + 1 holds the slot starting at startTime + i × 1800;
        // bindDateCell reads column + 1 in this list.
        ListingSlot firstSlot = new ListingSlot(startTime, currentTime);
        timeSlots.add(new GuideCell(firstSlot));
        int posOfFreeSlot = 0;

        // 345600 / 1800 gives 192 loop iterations, so timeSlots ends with 193 cells; endTime
        // itself gets no cell.
        for (; startTime < endTime; startTime += 1800) {

            currentTime = sdf1.format(new Long(startTime * 1000L));
            ListingSlot listingSlot = new ListingSlot(startTime, currentTime);


            GuideCell headerGuideCell = new GuideCell(listingSlot);
            timeSlots.add(headerGuideCell);
            // Picks the first slot starting later than two hours before now. Example, with account
            // and device zones alike: at 14:10 on the current day, 12:30 is the first such slot,
            // 96 + 25 = 121 steps after startTime, so posOfFreeSlot is 122.
            if (posOfFreeSlot == 0 && (nowMillis - (3600 * 2 * 1000)) < startTime * 1000) {
                posOfFreeSlot = timeSlots.indexOf(headerGuideCell);

            }
        }

        guideView.setFirstColumnPosition(posOfFreeSlot);
        // The header row becomes epgColumns[0]; channel data is observed only after it is in
        // place, and GuideView gets this activity as its binder last.
        epgColumns.add(timeSlots);
        liveViewModel.channels.observe(this, new EpgObserver(this, 1));
        guideView.setOnBindView(this);
    }

    /**
     * Fills one programme cell for grid position (row, column). It starts from the no-information
     * state with listeners cleared, so nothing from an earlier binding of the view is kept, and
     * out-of-range positions stay in that state.
     */
    @Override
    public void bindProgramCell(final View currentView, final ChannelRow channelRow, int index) {
        currentView.findViewById(R.id.no_information_tv).setVisibility(View.VISIBLE);
        currentView.findViewById(R.id.timeShift).setVisibility(View.GONE);
        currentView.findViewById(R.id.epgLayout).setVisibility(View.GONE);

        if (epgColumns.size() <= channelRow.row) return;
        if (epgColumns.get(channelRow.row).size() <= channelRow.column) return;
        final EpgListing epgListing = epgColumns.get(channelRow.row).get(channelRow.column).listing;
        currentView.findViewById(R.id.linear_epg_item).setOnClickListener(null);
        currentView.findViewById(R.id.linear_epg_item).setOnFocusChangeListener(null);
        if (epgListing != null) {
            currentView.findViewById(R.id.epgLayout).setVisibility(View.VISIBLE);
            currentView.findViewById(R.id.no_information_tv).setVisibility(View.GONE);
            ((TextView) currentView.findViewById(R.id.epg_name)).setText(epgListing.getTitle());
            // has_archive == 1 marks a listing as replayable; it shows the timeshift badge and is
            // the only case in which a click plays anything.
            final boolean archiveEnabled = epgListing.getHas_archive() == 1;
            if (archiveEnabled) currentView.findViewById(R.id.timeShift).setVisibility(View.VISIBLE);
            else currentView.findViewById(R.id.timeShift).setVisibility(View.GONE);

            currentView.findViewById(R.id.linear_epg_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!archiveEnabled)
                        return;

                    ArrayList<GuideCell> cells = epgColumns.get(channelRow.row);
                    // Clicking the listing already loaded opens full screen; sameness is decided
                    // by EpgListing.equals.
                    if (epgListing.equals(currentListing) && player != null) {
                        enterFullscreen();
                    } else {
                        currentListing = epgListing;
                        playerView.setVisibility(View.VISIBLE);
                        // Builds a new queue from the whole row rather than just the clicked
                        // listing, so the player can continue through the row's other archived
                        // listings.
                        mediaSourceQueue = new ConcatenatingMediaSource();
                        int channel_id = 0;
                        final String oOUserAgent = UserAgent.get() + " - " + 19;
                        final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                                NewGuideActivity.this,
                                Util.getUserAgent(NewGuideActivity.this, oOUserAgent)
                        );

                        int index = 0;
                        String current_url;
                        String oldSrc = "";
                        SimpleDateFormat reformattedStr = new SimpleDateFormat("y-MM-dd:HH-mm", new Locale("en"));
                        // Start times go into the URL as y-MM-dd:HH-mm in the fixed GMT+02:00
                        // zone, whatever the account zone is.
                        reformattedStr.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));
                        for (GuideCell cell : cells) {
                            String currentTime;
                            EpgListing listing = cell.listing;
                            // Cells without a listing, or whose listing has no archive, are
                            // skipped and add nothing to the queue.
                            if (listing != null && listing.getHas_archive() == 1) {
                                String start = reformattedStr.format(new Date(Long.parseLong(listing.getStartTimestamp(account.getEpgHours())) * 1000L));
                                // Duration in minutes from epoch-second timestamps: start 1000 and
                                // stop 4600 give 3600 / 60 = 60.
                                Long duration = (Long.parseLong(listing.getStopTimestamp(account.getEpgHours()))
                                        - Long.parseLong(listing.getStartTimestamp(account.getEpgHours()))) / 60;

                                // Every source uses the stream id of the channel held by the row's
                                // first cell.
                                channel_id = cells.get(0).channel.getStream_id();
                                // URL shape: base URL, "/timeshift/", user name, password,
                                // duration, formatted start and stream id, ending in ".m3u8".
                                current_url = account.getUrl() + "/timeshift/" + account.getUserName() + "/" + account.getPassword() + "/" + duration + "/" + start + "/" + channel_id + ".m3u8";
                                SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a", new Locale("en"));
                                sdf1.setTimeZone(TimeZone.getTimeZone(account.getTimeZone()));
                                currentTime = sdf1.format(new Long(Long.parseLong(listing.getStartTimestamp((account.getEpgHours()))) * 1000L));
                                currentTime = sdf1.format(new Long(Long.parseLong(listing.getStopTimestamp((account.getEpgHours()))) * 1000L));
                                // Consecutive listings that produce the same URL are added once,
                                // and index advances only for added sources. Example: if the row's
                                // archived listings give URLs A, A, B and the click was on B, the
                                // queue is A, B and startWindowIndex is 1.
                                if (!current_url.equals(oldSrc)) {
                                    // The listing is stored as the source tag so
                                    // onPositionDiscontinuity can read it back through
                                    // getCurrentTag.
                                    HlsMediaSource source = new HlsMediaSource.Factory(dataSourceFactory)
                                            .setTag(listing)
                                            .createMediaSource(Uri.parse(current_url));
                                    mediaSourceQueue.addMediaSource(source);
                                    if (listing.equals(epgListing)) {
                                        startWindowIndex = index;
                                        TextView text = playerView.findViewById(R.id.title_text);
                                        text.setText(listing.getTitle());
                                    }
                                    index += 1;
                                    oldSrc = current_url;
                                }

                            }
                        }

                        // Creates the player if needed, or re-prepares the existing one with the
                        // new queue and seeks to startWindowIndex.
                        initializePlayer();
                    }
                }
            });
            // Focus changes on this cell go to FocusChangeListener along with the cell's grid
            // position.
            currentView.findViewById(R.id.linear_epg_item).setOnFocusChangeListener(
                    new FocusChangeListener(this, channelRow)
            );
        }
    }

    /**
     * Span of a cell in columns, read from its GuideCell; positions outside epgColumns count as
     * one column.
     */
    @Override
    public int getColumnSpan(int row, int column) {
        return (this.epgColumns.size() > row &&
                this.epgColumns.get(row).size() > column) ?
                this.epgColumns.get(row).get(column).span :
                1;
    }

    /**
     * Shows the date of the header slot at column + 1, formatted in the account zone; nothing is
     * set when that cell has no slot.
     */
    @Override
    public void bindDateCell(View currentView, ChannelRow channelRow) {
        ListingSlot listingSlot = epgColumns.get(0).get(channelRow.column + 1).slot;
        if (listingSlot != null) {

            SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM d, yyyy", new Locale("en"));
            sdf2.setTimeZone(TimeZone.getTimeZone(account.getTimeZone()));
            String currentDateTimeString = sdf2.format(new Date((listingSlot.time * 1000L)));
            TextView date_tv = currentView.findViewById(R.id.date_epg);
            date_tv.setText(currentDateTimeString);
        }
    }


    /**
     * In full screen, Back returns playerView to main_media_frame, shows the guide again and hides
     * the controller instead of leaving; otherwise the default Back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (fullscreen) {
            contentLayout.setVisibility(View.VISIBLE);
            full_screen.removeView(playerView);
            full_screen.setVisibility(View.GONE);
            main_media_frame.addView(playerView);
            fullscreen = false;
            playerView.setUseController(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Labels a time header cell with the slot's preformatted label and shows its time line.
     */
    @Override
    public void bindTimeCell(View currentView, ChannelRow channelRow) {
        ListingSlot listingSlot = epgColumns.get(channelRow.row).get(channelRow.column).slot;
        ((TextView) currentView.findViewById(R.id.time)).setText((String) listingSlot.label);
        currentView.findViewById(R.id.time_line).setVisibility(View.VISIBLE);
    }

    /**
     * One row per epgColumns entry, the header row included.
     */
    @Override
    public int getRowCount() {
        return epgColumns.size();
    }

    /**
     * Fills a channel cell from channelGuides[row - 1], since row 0 is the time header. Shows the
     * timeshift badge unless tvArchive is 0, and loads the logo through Glide with a default
     * placeholder.
     */
    @Override
    public void bindChannelCell(View currentView, ChannelRow channelRow) {
        final ChannelGuide channel = channelGuides.get(channelRow.row - 1);
        if (channel.getTvArchive() == 0) currentView.findViewById(R.id.timeShift).setVisibility(View.GONE);
        else currentView.findViewById(R.id.timeShift).setVisibility(View.VISIBLE);

        ((TextView) currentView.findViewById(R.id.tv_channel_name_item)).setText(channel.getName());
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide
                .with(getApplicationContext())
                .load(channel.getImg())
                .apply(requestOptions).into(
                (ImageView) currentView.findViewById(R.id.img_channel_image_item)
        );
        // Requests EPG for a channel lacking it only when no such channel is recorded yet; later
        // channels are just recorded, once each, via the indexOf check.
        if (channel.getEpg() == null) {
            if (channelsMissingEpg.size() == 0) {
                channelsMissingEpg.add(channel);
                liveViewModel.selectChannel(String.valueOf(channel.getStream_id()));

            } else if (channelsMissingEpg.indexOf(channel) == -1) {
                channelsMissingEpg.add(channel);
            }
        }
    }

    /**
     * The column count comes from the header row, and is 0 before populateTimeSlots has run.
     */
    @Override
    public int getColumnCount() {
        return epgColumns.size() > 0 ? epgColumns.get(0).size() : 0;
    }

    /**
     * Updates the preview area 200 ms after the latest call: the focused listing's title and
     * description when showTitle is true, the channel name otherwise. Each call cancels the
     * previous timer, so a quick run of focus moves updates the area only once.
     */
    public final void scheduleEpgPreview(ChannelRow channelRow, Boolean showTitle) {
        if (epgDelayTimer != null) epgDelayTimer.cancel();
        epgDelayTimer = new CountDownTimer(200, 100) {
            // The 100 ms ticks need no action; only onFinish matters.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (showTitle) {
                    EpgListing selectedListing = epgColumns.get(channelRow.row).get(channelRow.column).listing;

                    epg_title.setText(selectedListing.getTitle());
                    epg_disc.setText(selectedListing.getDescription());
                    // ScrollingMovementMethod lets a long description scroll inside its TextView.
                    epg_disc.setMovementMethod(new ScrollingMovementMethod());

                    channelName.setVisibility(View.GONE);
                    epgTitleLayout.setVisibility(View.VISIBLE);

                } else {
                    channelName.setVisibility(View.VISIBLE);
                    epgTitleLayout.setVisibility(View.GONE);

                }
            }
        }.start();


    }

    @BindView(R.id.main_media_frame)
    public FrameLayout main_media_frame;

    @BindView(R.id.epgLoading)
    public ProgressBar epgLoading;

    @BindView(R.id.epgTitleLayout)
    public ConstraintLayout epgTitleLayout;


    @BindView(R.id.channelName)
    public TextView channelName;


    /**
     * Shows the progress spinner while buffering and hides it once ready; other states leave it
     * unchanged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                player_progress.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                player_progress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fires when playback jumps, for instance to the next source in the queue; the tag set on each
     * HlsMediaSource gives the listing now playing, which updates the title and currentListing.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        player.getCurrentWindowIndex();
        EpgListing listing = (EpgListing) player.getCurrentTag();
        if (listing != null) {
            TextView text = playerView.findViewById(R.id.title_text);
            text.setText(listing.getTitle());
            currentListing = listing;

        }
    }


    /**
     * On API levels above 23 the player is released here and rebuilt in onStart; on 23 and below
     * onPause and onResume do this instead.
     */
    @Override
    public void onStop() {

        // Pairs with the registration in onStart.
        if (timeTickReceiver != null) unregisterReceiver(timeTickReceiver);
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
        }
        if (player != null) {
            player.release();
            // Nulling the field tells initializePlayer it must build a new player.
            player = null;
        }

        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            if (player != null) {
                player.release();
                player = null;
            }
        }

    }

    /**
     * Builds the player and registers a receiver that refreshes current_time on each
     * ACTION_TIME_TICK broadcast, which the system sends once a minute.
     */
    @Override
    public void onStart() {
        super.onStart();

        initializePlayer();
        timeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    current_time.setText(timeFormat.format(new Date()));
                }
            }
        };
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

    }

    /**
     * A new player is bound to playerView, prepared only if a queue already exists, set to play
     * when ready with controls hidden, and given this activity as listener. An existing player is
     * just re-prepared with the current queue and moved to startWindowIndex.
     */
    public final void initializePlayer() {
        if (player == null) {
            final DefaultRenderersFactory renderersFactory =
                    new DefaultRenderersFactory(this).setExtensionRendererMode(2);

            player = new SimpleExoPlayer.Builder(this, renderersFactory).build();

            playerView.setPlayer(player);
            if (mediaSourceQueue != null) player.prepare(mediaSourceQueue);
            player.seekTo(startWindowIndex, 0);
            player.setPlayWhenReady(true);
            playerView.setUseController(false);
            player.addListener(this);
            playerView.setResizeMode(3);
            player.setRepeatMode(2);
        } else {

            player.prepare(mediaSourceQueue);
            player.seekTo(startWindowIndex, 0);
        }
    }

    /**
     * Logs the error, shows a toast asking the user to change channel or retry, and hides the
     * spinner.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i("GuideActivity", "error : " + error);
        ToastHelper.makeText(this,
                "Something went wrong while loading this channel\nplease change the channel or try again later.",
                0, 0).show();
        player_progress.setVisibility(View.GONE);
    }

    /**
     * Re-creates the player on API 23 and below, where onPause released it, or on any level if it
     * is missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    /**
     * Reapplies the full-screen and immersive-sticky flags each time the window regains focus,
     * since system UI can bring the bars back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * While the guide has focus, D-pad and Enter keys go straight to guideView and its result is
     * returned. Other keys, and all keys otherwise, get default handling, and in full screen the
     * player controller is shown first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (guideView.hasFocus()) {
            boolean result;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    result = guideView.onKeyDown(keyCode, event);
                    return result;
                default:
                    break;
            }

        }
        if (fullscreen) {
            playerView.showController();
            return super.onKeyDown(keyCode, event);
        } else return super.onKeyDown(keyCode, event);
    }
}
