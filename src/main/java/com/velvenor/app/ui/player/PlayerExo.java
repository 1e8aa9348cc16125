/*
 * Plays a movie, a season of series episodes, a live stream or a bare URL in ExoPlayer, or hands
 * the item to a Cast receiver when a session is already connected. onCreate reads the intent
 * extras and looks the content up through the injected ContentDao. It then builds the
 * ConcatenatingMediaSource, either in prepareMediaSource or inline for a series playlist. After
 * that it loads remote media, shows the resume dialog, or starts the player directly for live. The
 * fields startWindow, startPosition, autoPlay and trackSelectorParameters carry playback state
 * from one player instance to the next: syncPlayerState and releasePlayer write them, and
 * initializePlayer and onSaveInstanceState read them. onStop stores watch progress in the
 * repository before the player is released, and player events drive the loading view, subtitle
 * style, episode title and live retry.
 */
package com.velvenor.app.ui.player;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.WebImage;
import com.maxottactive.app.R;
import com.velvenor.app.cast.ExpandedControlsActivity;
import com.velvenor.app.data.model.VideoItem;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.newSettings.SettingsDialog;

import app.data.dao.ContentDao;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import app.live.DismissListener;
import app.net.UserAgent;

import app.player.support.CastIconTinter;
import app.player.support.CastSessionListener;
import app.player.support.InjectableActivity;
import app.player.support.MediaRouteCallback;
import app.player.support.MotionListener;
import app.player.support.PlayerCloseClickListener;
import app.player.support.PlayerFocusListener;
import app.player.support.ReturnCountdownTimer;

import app.prefs.AppPrefs;

import app.ui.util.UiUtils;
import app.ui.util.WrappedContext;

/**
 * Activity that is both the controller visibility listener and the player event listener. onCreate
 * registers it with playerView, and initializePlayer registers it with each new player, so the
 * event callbacks below run against the fields set up there.
 */
@SuppressLint("NonConstantResourceId")
public class PlayerExo extends InjectableActivity implements
        PlayerControlView.VisibilityListener, Player.EventListener {


    /**
     * Item sent to the receiver by loadRemoteMedia. onCreate sets it for each content type, and
     * onPositionDiscontinuity rebuilds it when the series playlist moves to another episode. Its
     * player time becomes the cast start position.
     */
    public VideoItem videoItem;

    /**
     * Set only when onCreate finds cast usable. sessionManagerListener is added in onResume and
     * removed in onPause, and castSession is the session already running when onCreate looked.
     */
    public CastContext castContext;
    public CastSession castSession;
    public SessionManagerListener<CastSession> sessionManagerListener;
    public static final int INITIAL_VALUE = 0;


    /**
     * Read in onCreate for movie, series and episode lookups, and written in onStop with watch
     * progress.
     */
    @Inject
    public ContentDao repository;
    /**
     * Supplies the language, the auto_play flag, the server, user name and password used in
     * episode addresses, and the subtitle text size.
     */
    @Inject
    public AppPrefs appPreferences;
    /**
     * Null between releasePlayer and initializePlayer. initializePlayer builds a new player only
     * while this is null, so a call while one exists does nothing.
     */
    public SimpleExoPlayer player;

    /**
     * Created anew for each player and nulled on release. trackSelectorParameters outlives it, so
     * track choices carry over when the player is rebuilt or the activity is recreated.
     */
    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Saved to and restored from the instance state, and refreshed from the player by
     * syncPlayerState.
     */
    public boolean autoPlay;
    /**
     * C.INDEX_UNSET on a fresh start. The content branches in onCreate set it to 0 or to the
     * selected episode, and initializePlayer treats 0 as "seek within the current window".
     */
    public int startWindow;

    /**
     * Start offset in milliseconds. When it is 0, showResumeDialog skips the dialog and starts
     * playback at once.
     */
    public long startPosition;

    /**
     * Used only for live content. onPlayerError cancels any previous timer before starting a new
     * one, so repeated errors leave a single countdown running.
     */
    public CountDownTimer liveRetryTimer;

    public MoviesModel movieModel;
    public SeriesModel seriesModel;
    /**
     * Set up by CastButtonFactory in onCreate and tinted afterwards through CastIconTinter.
     */
    public MediaRouteButton mediaRouteButton;
    // The library holds routers weakly: this keeps the router, and with it the route callback.
    public MediaRouter mediaRouter;
    /**
     * Replaced in onCreate by the intent's "type" extra, or by "" when that extra is absent. The
     * branches compare it with "movie", "series" and "live", and any other value is played as a
     * bare URL.
     */
    public String contentType = "else";
    /**
     * movieId keys both the movie and the series lookup. selectedEpisode indexes the deduplicated
     * episodes list and, in a series playlist, equals the player's window index.
     */
    public int movieId, selectedEpisode = 0, season = 0;
    /**
     * streamUrl starts as the intent's "url" extra. For a series it is replaced with the episode
     * address, and prepareMediaSource needs it to be non-null.
     */
    public String contentTitle = "", streamUrl;
    /**
     * The season's episodes with duplicates removed. Their order is the window order of the series
     * playlist.
     */
    public List<EpisodeModel> episodes = new ArrayList<>();
    /**
     * The playlist given to player.prepare. initializePlayer returns early while it is null.
     */
    public ConcatenatingMediaSource mediaSource;

    /**
     * Side-loaded subtitle addresses from the "subtitles" extra. prepareMediaSource merges each
     * one into the video as a TTML track.
     */
    public String[] subtitleUrls;
    /**
     * Sent as the user agent by every data source factory built here.
     */
    public final String userAgent = UserAgent.get() + " ExoLib";
    /**
     * The handler is created in the constructor, on the thread that constructs the activity.
     * finishRunnable closes this activity once a cast load has been handed off.
     */
    public Handler handler;
    public Runnable finishRunnable;

    /**
     * controlsLayout2 and toolsLayout2 are the two control rows. The motion layout shows the first
     * at progress 0 and the second at progress 1.
     */
    @BindView(R.id.all_control_layout)
    public LinearLayout controlsLayout2;


    @BindView(R.id.tools_layout)
    public LinearLayout toolsLayout2;

    @BindView(R.id.exo_pause)
    public ImageButton exo_pause;

    @BindView(R.id.exo_play)
    public ImageButton exo_play;

    @BindView(R.id.top_btn)
    public ImageButton topBtn;
    @BindView(R.id.bottom_btn)
    public ImageButton bottomBtn;

    @BindView(R.id.live_btn)
    public ImageButton liveBtn;

    @BindView(R.id.timer_btn)
    public ImageButton timerBtn;

    @BindView(R.id.audio_offset_btn)
    public ImageButton audioOffsetBtn;

    @BindView(R.id.audio_btn)
    public ImageButton audioBtn;
    @BindView(R.id.audioTV)
    public TextView audioTV;

    @BindView(R.id.audioOffsetTV)
    public TextView audioOffsetTV;

    @BindView(R.id.timerTV)
    public TextView timerTV;

    @BindView(R.id.screenFitTV)
    public TextView screenFitTV;

    @BindView(R.id.subtitle_btn)
    public ImageButton subtitleBtn;

    @BindView(R.id.subtitleTV)
    public TextView subtitleTV;

    @BindView(R.id.screenFit_btn)
    public ImageButton screenFitBtn;

    @BindView(R.id.settings_btn)
    public ImageButton settingsBtn;

    @BindView(R.id.motionLayout)
    public MotionLayout motionLayout;

    /**
     * Shown from onCreate until the player first reports STATE_READY.
     */
    public ProgressBar loadingView;
    public PlayerView playerView;

    /**
     * Creates the handler and finish task before any lifecycle callback, because onCreate may call
     * loadRemoteMedia, which posts finishRunnable.
     */
    public PlayerExo() {
        handler = new Handler();
        finishRunnable = new Runnable() {
            public void run() {
                finish();
            }
        };
    }

    /**
     * Sends videoItem to the receiver of the current cast session, and does nothing without a
     * session or a remote client. The callback is one-shot: it opens ExpandedControlsActivity on
     * the first status update and then unregisters itself, so later updates open no further
     * copies.
     */
    public final void loadRemoteMedia(int position, boolean autoPlay) {
        if (castSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {

            @Override
            public void onStatusUpdated() {
                Intent intent = new Intent(PlayerExo.this, ExpandedControlsActivity.class);
                startActivity(intent);

                remoteMediaClient.unregisterCallback(this);
            }
        });
        com.google.android.gms.cast.MediaMetadata movieMetadata =
                new com.google.android.gms.cast.MediaMetadata(
                        1);
        // Title and artwork both come from videoItem, so the receiver shows whatever onCreate or
        // onPositionDiscontinuity last stored there.
        movieMetadata.putString("com.google.android.gms.cast.metadata.TITLE",
                videoItem.getTitle());
        movieMetadata.addImage(
                new WebImage(
                        Uri.parse(videoItem.getImageUrl())
                        , 0
                        , 0));

        // The receiver streams videoItem's URL itself as a buffered item; nothing is streamed
        // through the local player.
        MediaInfo mediaInfo = new MediaInfo.Builder(videoItem.getUrl())

                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)

                .setContentType("videos/mkv")

                .setMetadata(movieMetadata)

                .build();
        // The start time is the saved player time passed in, so cast playback resumes where local
        // playback last stopped.
        remoteMediaClient.load(new MediaLoadRequestData.Builder()

                .setMediaInfo(mediaInfo)

                .setAutoplay(autoPlay)

                .setCurrentTime(position).build());
        // Finishes the local player one second after the load request, leaving playback to the
        // receiver.
        handler.postDelayed(finishRunnable, 1000);

    }


    /**
     * Applies the saved language before any resources load. It reads "LANGUAGE" from the
     * "VelveNor" preferences, defaulting to "en", and changes the configuration only when the
     * value is non-empty and differs from the current locale's language. For example, a saved "de"
     * on an English device sets a German locale, while a saved "en" on that device leaves the
     * configuration as it is.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Context context = newBase;

        SharedPreferences prefs = context.getSharedPreferences("VelveNor", Context.MODE_PRIVATE);

        String language = Objects.requireNonNull(prefs.getString("LANGUAGE", "en"));
        Configuration config = context.getResources().getConfiguration();
        Locale currentLocale;
        if (Build.VERSION.SDK_INT > 24) {
            currentLocale = config.getLocales().get(0);
        } else {
            currentLocale = config.locale;
        }
        // An empty stored language leaves both the default locale and the configuration untouched.
        if (!language.equals("") && !currentLocale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= 24) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
        }
        // A configuration context is built even when the locale was not changed, so the base
        // context is always wrapped the same way.
        Context configurationContext = context.createConfigurationContext(config);
        super.attachBaseContext(new WrappedContext(configurationContext));
    }

    /**
     * Switches to the tools row and focuses the live button, so D-pad navigation continues in the
     * newly shown row.
     */
    @OnClick
    public void bottomBtnClicked() {
        toolsLayout2.setVisibility(View.VISIBLE);
        liveBtn.requestFocus();
        motionLayout.setProgress(1f);

    }

    /**
     * Switches back to the main controls row by returning the motion layout to its start state.
     */
    @OnClick
    public void bottomTopClicked() {
        controlsLayout2.setVisibility(View.VISIBLE);
        motionLayout.setProgress(0f);

    }

    // Activity lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored language again, this time to this activity's own resources. No empty
        // check is made here. This must happen before setContentView so the inflated layout picks
        // up the localized strings.
        String language = appPreferences.preferences.getString("LANGUAGE", "en");
        Locale locale = new Locale(language);

        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        setContentView(R.layout.activity_player_exo);
        // Fills every @BindView field from the decor view. All uses of those fields in this method
        // come after this line.
        ButterKnife.bind(this, getWindow().getDecorView());

        loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);

        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
        playerView.requestFocus();


        // Cast is enabled only for device type 0, the case showResumeDialog treats as not a TV,
        // and only when Play Services reports success. Any exception from getSharedInstance turns
        // it off as well.
        boolean isRemoteEnabled = (UiUtils.getDeviceType(this) == 0);

        if (isRemoteEnabled) {
            isRemoteEnabled =
                    (GoogleApiAvailability.getInstance()
                            .isGooglePlayServicesAvailable(this)
                            == ConnectionResult.SUCCESS);
        }

        try {
            CastContext.getSharedInstance(this);

        } catch (Exception e) {

            isRemoteEnabled = false;
        }


        if (isRemoteEnabled) {
            mediaRouter = MediaRouter.getInstance(this);

            mediaRouter.getRoutes().size();
            mediaRouter.getRoutes();
            // The route selector asks for receivers of the app id in R.string.app_id. Active
            // scanning keeps discovery running while the callback is registered.
            String applicationId =
                    CastMediaControlIntent.categoryForCast(
                            getString(R.string.app_id));
            MediaRouteSelector mediaRouteSelector =
                    new MediaRouteSelector.
                            Builder()
                            .addControlCategory(applicationId)
                            .build();

            mediaRouter.addCallback(mediaRouteSelector,
                    new MediaRouteCallback(this),
                    MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);

            // The session listener is only created here; onResume registers it. The current
            // session is read so the branches below can choose cast over local playback.
            sessionManagerListener = new CastSessionListener(this);

            castContext = CastContext.getSharedInstance(this);
            castSession = castContext.getSessionManager().getCurrentCastSession();

            mediaRouteButton =
                    playerView.findViewById(R.id.mediaRouteButton);
            CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);

            Context wrapper =
                    new ContextThemeWrapper(this, R.style.Theme_MediaRouter);
            // Posted so the tint runs after the button has been attached and laid out.
            mediaRouteButton.post(new CastIconTinter(this,
                    wrapper));

        }
        // Restores the saved state, or starts from defaults. The content branches below reset
        // startWindow and startPosition whenever they build a source.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable("track_selector_parameters");
            autoPlay = savedInstanceState.getBoolean("auto_play");
            startWindow = savedInstanceState.getInt("window");
            startPosition = savedInstanceState.getLong("position");

        } else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
            autoPlay = true;
            startWindow = C.INDEX_UNSET;
            startPosition = C.TIME_UNSET;

        }

        // Reads the trackSelector field when clicked, so the dialog always uses the selector of
        // the current player.
        ImageButton trackSelector2 = playerView.findViewById(R.id.select_tracks_button);
        trackSelector2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackSelectionDialog.newInstance(trackSelector, DismissListener.KEEP_PLAYER, false).show(getSupportFragmentManager(), null);
            }
        });
        // Hides the status and navigation bars. onWindowFocusChanged applies the same flags again.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        if (getIntent() != null) {
            this.contentType = getIntent().getStringExtra("type");
            this.movieId = getIntent().getIntExtra("movieId", 0);
            this.selectedEpisode = getIntent().getIntExtra("selectedEpisode", 0);
            this.season = getIntent().getIntExtra("season", 0);
            this.streamUrl = getIntent().getStringExtra("url");
            this.contentTitle = getIntent().getStringExtra("title");
            // contentTitle and contentType default to "", so the equals calls here and in
            // onPlayerError and onPlayerStateChanged never run on null. An empty type falls
            // through to the bare-URL branch.
            if (contentTitle == null)
                contentTitle = "";

            if (contentType == null)
                contentType = "";
            subtitleUrls = getIntent().getStringArrayExtra("subtitles");

            if (contentType != null) {
                if (contentType.equals("movie")) {
                    // A stored movie supplies the resume time, which becomes startPosition. Window
                    // 0 makes initializePlayer seek within the current window.
                    movieModel = repository.getMovie(movieId);

                    if (movieModel != null) {
                        int seekTo = movieModel.getPlayerTime();
                        videoItem = new VideoItem(streamUrl, movieModel.getName(), movieModel.getStreamIcon(), seekTo);
                        streamUrl = streamUrl;
                        String title = movieModel.getName();
                        String icon = movieModel.getStreamIcon();
                        ((TextView) playerView.findViewById(R.id.title_text)).setText(title);
                        startPosition = seekTo;
                        startWindow = 0;
                        prepareMediaSource();
                        // With a connected cast session the movie goes to the receiver and this
                        // activity closes shortly after. Otherwise local playback starts through
                        // the resume dialog.
                        if (castSession != null && castSession.isConnected()) {
                            loadRemoteMedia(videoItem.getPlayerTime(), true);
                        } else {
                            showResumeDialog();
                        }

                    }
                } else if (contentType.equals("series")) {
                    // Duplicates are dropped by EpisodeModel.equals through contains; for example,
                    // a season returned as e1, e2, e1 becomes e1, e2. An empty list finishes the
                    // activity and returns before the button setup at the end of onCreate.
                    seriesModel = repository.getSeries(movieId);
                    if (seriesModel != null) {
                        List<EpisodeModel> episodeModels = repository.getEpisodes(movieId, season);
                        if (episodeModels.size() > 0) {
                            episodes.clear();
                            for (EpisodeModel model : episodeModels) {
                                if (!episodes.contains(model)) {
                                    episodes.add(model);
                                }
                            }
                        }
                        if (episodes.isEmpty()) {
                            finish();
                            return;
                        }
                        // selectedEpisode must be a valid index into the deduplicated list.
                        streamUrl = episodeUrl(episodes.get(selectedEpisode));
                        videoItem = new VideoItem(streamUrl, seriesModel.getName() + " - " + episodes.get(selectedEpisode).getEpisodeNum(), seriesModel.getCover(), episodes.get(selectedEpisode).getPlayerTime());

                        ((TextView) playerView.findViewById(R.id.title_text)).setText(seriesModel.getName() + " - " + episodes.get(selectedEpisode).getTitle());
                        startPosition = episodes.get(selectedEpisode).getPlayerTime();
                        // With auto_play on, which is the default, the whole season becomes the
                        // playlist and playback starts at the selected window. For example, with 5
                        // episodes and selectedEpisode 2, windows 0 to 4 are built and
                        // initializePlayer seeks to window 2 at its saved time. Subtitle URLs are
                        // not merged on this path.
                        if (appPreferences.preferences.getBoolean("auto_play", true)) {
                            startWindow = selectedEpisode;
                            mediaSource = new ConcatenatingMediaSource();

                            DefaultDataSourceFactory httpDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);

                            for (EpisodeModel episodeModel : episodes) {
                                String url =
                                        appPreferences.getServerUrl()
                                                + "/series/"
                                                + appPreferences.getUsername()
                                                + "/"
                                                + appPreferences.getPassword()
                                                + "/" + episodeModel.getId()
                                                + "." + episodeModel.getContainerExtension();
                                // Each episode carries its model as tag so the title can follow playlist changes
                                MediaSource mediaSource =
                                        (new ProgressiveMediaSource.Factory(
                                                httpDataSourceFactory))
                                                .setTag(episodeModel)
                                                .createMediaSource(Uri.parse(url));
                                this.mediaSource.addMediaSource(mediaSource);
                            }
                        } else {
                            // With auto_play off, only the selected episode is played, as window 0
                            // of a single-item playlist built by prepareMediaSource.
                            startWindow = 0;

                            EpisodeModel episodeModel = episodes.get(selectedEpisode);
                            streamUrl = appPreferences.getServerUrl()
                                    + "/series/"
                                    + appPreferences.getUsername()
                                    + "/"
                                    + appPreferences.getPassword()
                                    + "/" + episodeModel.getId() + "." + episodeModel.getContainerExtension();

                            prepareMediaSource();
                        }
                        if (castSession != null && castSession.isConnected()) {
                            loadRemoteMedia(videoItem.getPlayerTime(), true);
                        } else {
                            showResumeDialog();
                        }
                    }
                } else if (contentType.equals("live")) {
                    // Live streams skip both the resume dialog and cast, and start the player
                    // directly from position 0.
                    startPosition = 0;
                    startWindow = 0;
                    prepareMediaSource();
                    initializePlayer();
                } else {
                    // A bare URL has no saved time, so showResumeDialog goes straight to
                    // initializePlayer unless cast takes over.
                    videoItem = new VideoItem(streamUrl, contentTitle, "", 0);
                    Log.e("Url", String.valueOf(Uri.parse(streamUrl).getHost()));
                    startPosition = 0;
                    startWindow = 0;
                    prepareMediaSource();
                    ((TextView) playerView.findViewById(R.id.title_text)).setText(contentTitle);
                    if (castSession != null && castSession.isConnected()) {
                        loadRemoteMedia(videoItem.getPlayerTime(), true);
                    } else {
                        showResumeDialog();
                    }
                }
            } else {
                videoItem = new VideoItem(streamUrl, contentTitle, "", 0);
                Log.e("Url", String.valueOf(Uri.parse(streamUrl).getHost()));
                startPosition = 0;
                startWindow = 0;
                prepareMediaSource();
                ((TextView) playerView.findViewById(R.id.title_text)).setText(contentTitle);
                if (castSession != null && castSession.isConnected()) {
                    loadRemoteMedia(videoItem.getPlayerTime(), true);
                } else {
                    showResumeDialog();
                }
            }
        }
        // Audio and subtitle buttons stay dimmed and disabled until onPlayerStateChanged sees
        // STATE_READY.
        audioBtn.setEnabled(false);
        audioBtn.setAlpha(0.4f);
        audioTV.setAlpha(0.4f);
        subtitleBtn.setEnabled(false);
        subtitleBtn.setAlpha(0.4f);
        subtitleTV.setAlpha(0.4f);
        bottomBtn.setOnFocusChangeListener(new PlayerFocusListener(this, 0));
        topBtn.setOnFocusChangeListener(new PlayerFocusListener(this, 1));
        motionLayout.setTransitionListener(new MotionListener(this));


    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press while the controller is hidden resets the motion layout to the controls
        // row and shows the controller. The key is still passed to super, so it also has its
        // normal effect.
        boolean s = playerView.isControllerVisible();
        if (!s) {
            motionLayout.setProgress(0f);
            playerView.showController();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Drops the current player and resets the start state to unset, then stores the new intent
        // so getIntent returns it.
        releasePlayer();
        autoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
        setIntent(intent);
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        Log.i("OttExoPlayer", "error Exo: " + e);
        // For live content, any pending retry timer is replaced by a new 5000 ms countdown that
        // ticks every 1000 ms. Other content only logs the error, and the player view shows it
        // through PlaybackErrorMessageProvider.
        if (contentType.equals("live")) {
            if (liveRetryTimer != null) {
                liveRetryTimer.cancel();
            }
            liveRetryTimer = new ReturnCountdownTimer(this,
                    5000,
                    1000).start();
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Takes the selector's parameters and the player's position first, so the bundle holds
        // current values rather than those from the last release. The keys match those read in
        // onCreate.
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
        syncPlayerState();
        outState.putParcelable("track_selector_parameters", trackSelectorParameters);
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("window", startWindow);
        outState.putLong("position", startPosition);
    }

    @OnClick
    public void openSettings() {
        // The settings dialog's dismiss listener ignores whatever was changed.
        SettingsDialog.DismissListener options = changed -> { };

        SettingsDialog playerSettings = new SettingsDialog(options);
        playerSettings.show(getSupportFragmentManager(), null);
    }


    /**
     * Builds a player only when none exists and a source has been prepared. The track selector is
     * seeded with the saved parameters. The renderers prefer extension decoders, and the player
     * runs on the current thread's looper, falling back to the main looper. After preparing, the
     * player seeks to the saved start, starts playing and registers this activity for events.
     */
    public final void initializePlayer() {
        if (player == null) {
            if (mediaSource == null) {
                return;
            }
            ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);


            DefaultTrackSelector.Parameters trackSelectorParameters =
                    new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
            AtomicReference<DefaultTrackSelector.Parameters> trackSelectorParameters2 = new AtomicReference<>(trackSelectorParameters);

            DefaultLoadControl loadControl = new DefaultLoadControl();
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            Clock clock = Clock.DEFAULT;
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(clock);
            DefaultTrackSelector defaultTrackSelector = this.trackSelector;
            boolean buildUponExisting = true;
            Assertions.checkState(buildUponExisting);

            Assertions.checkState(buildUponExisting);
            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(defaultTrackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).setAnalyticsCollector(analyticsCollector).setClock(clock).setLooper(looper).build();
            playerView.setPlayer(player);
            player.prepare(mediaSource);
            screenFitTV.setText("Fixed Width");
            // startWindow 0 seeks within the player's current window. Any other value picks that
            // window explicitly; for example, series window 3 with saved time 90000 gives
            // seekTo(3, 90000).
            if (startWindow == 0) {
                player.seekTo(player.getCurrentWindowIndex(), startPosition);
            } else {
                player.seekTo(startWindow, startPosition);
            }
            player.setPlayWhenReady(true);
            player.addListener(this);
            // The fixed-width mode matches the "Fixed Width" label set above, so
            // changeAspectRation's cycle starts from this mode.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            // Live playback hides the on-screen controller entirely.
            if (contentType != null) {
                if (contentType.equals("live"))
                    playerView.setUseController(false);
            }


        }
    }

    /**
     * Keeps the track parameters and play position before releasing, so the next initializePlayer
     * resumes with the same tracks, window and time. Nulling player and trackSelector lets
     * initializePlayer build fresh ones.
     */
    public final void releasePlayer() {
        if (player != null) {
            if (trackSelector != null) {
                trackSelectorParameters = trackSelector.getParameters();
            }
            syncPlayerState();
            player.release();
            player = null;
            trackSelector = null;
        }

    }


    /** An episode's address, as the series playlist builds it; the cast item takes it too. */
    public final String episodeUrl(EpisodeModel episodeModel) {
        // For example, server S, user U, password P, episode id 42 and extension mkv give
        // S/series/U/P/42.mkv.
        return appPreferences.getServerUrl() + "/series/" + appPreferences.getUsername() + "/"
                + appPreferences.getPassword() + "/" + episodeModel.getId() + "." + episodeModel.getContainerExtension();
    }

    /**
     * Replaces mediaSource with a one-item playlist built from streamUrl. HLS is chosen when
     * ".m3u8" appears anywhere in the URL, including in a query; everything else is progressive.
     * Each subtitle wraps the previous result, so two URLs give Merging(Merging(video, sub1),
     * sub2).
     */
    public final void prepareMediaSource() {
        mediaSource = new ConcatenatingMediaSource();

        DefaultDataSourceFactory httpDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);

        MediaSource mediaSource;

        if (streamUrl.contains(".m3u8")) {
            mediaSource =
                    (new HlsMediaSource.Factory(httpDataSourceFactory))
                            .createMediaSource(Uri.parse(streamUrl));
        } else {
            mediaSource =
                    (new ProgressiveMediaSource.Factory(
                            httpDataSourceFactory))
                            .createMediaSource(Uri.parse(streamUrl));
        }


        if (subtitleUrls != null) {
            // Every side-loaded subtitle shares this one TTML format, marked as the default
            // selection with language "en".
            Format subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_TTML, C.SELECTION_FLAG_DEFAULT, "en");
            for (String subUrl : subtitleUrls) {

                SingleSampleMediaSource.Factory factory = new SingleSampleMediaSource.Factory(httpDataSourceFactory);
                SingleSampleMediaSource subtitleSource =
                        factory
                                .createMediaSource(Uri.parse(subUrl), subtitleFormat, C.TIME_UNSET);

                mediaSource = new MergingMediaSource(mediaSource, subtitleSource);

            }
        }
        this.mediaSource.addMediaSource(mediaSource);
    }

    /**
     * The extras keys here are the ones onCreate reads. Missing ones take onCreate's defaults:
     * title "", id, season and episode 0.
     */
    public static void launchEpisode(Context context, String contentType, Integer movieId, Integer season, Integer selectedEpisode, String streamUrl) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("type", contentType);
        intent.putExtra("movieId", movieId);
        intent.putExtra("selectedEpisode", selectedEpisode);
        intent.putExtra("season", season);
        intent.putExtra("url", streamUrl);
        context.startActivity(intent);
    }

    public static void launchMovie(Context context, String contentType, Integer movieId, String streamUrl) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("type", contentType);
        intent.putExtra("movieId", movieId);
        intent.putExtra("url", streamUrl);
        context.startActivity(intent);
    }

    /**
     * No movieId is sent, so onCreate reads 0. A type other than "movie", "series" or "live" plays
     * the URL as is.
     */
    public static void launchUrl(Context context, String url, String contentType) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("url", url);
        intent.putExtra("type", contentType);
        context.startActivity(intent);
    }

    public final void showResumeDialog() {
        // With no saved position, playback starts at once. Otherwise a full-screen transparent
        // dialog offers resume or start over, and each action closes the dialog through
        // PlayerCloseClickListener.
        if (startPosition == 0) {
            initializePlayer();
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.resume_dialog_layout, null);
            TextView resumeAction = view.findViewById(R.id.resumeAction);
            TextView startOverAction = view.findViewById(R.id.startOverAction);
            boolean isTv = UiUtils.getDeviceType(this) != 0;
            // On TV the actions are made focusable, so the D-pad can move between them.
            if (isTv) {
                resumeAction.setFocusable(true);
                resumeAction.setFocusableInTouchMode(true);

                startOverAction.setFocusable(true);
                startOverAction.setFocusableInTouchMode(true);
            }


            Dialog builder = new AlertDialog.Builder(this).create();
            // show comes before setContentView because AlertDialog installs its own layout the
            // first time it is shown, which would replace a view set earlier.
            builder.show();
            builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            builder.setContentView(view);

            builder.setCancelable(true);
            resumeAction.setOnClickListener(new PlayerCloseClickListener(this, builder, 0));
            startOverAction.setOnClickListener(new PlayerCloseClickListener(this, builder, 1));
        }
    }

    /**
     * Copies play state from a live player into the start fields and leaves them alone when there
     * is none. The position is clamped at zero, so a negative content position is stored as 0.
     */
    public final void syncPlayerState() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    @OnClick
    public void changeAspectRation() {
        // Cycles fixed width, fixed height, fill, zoom, then back to fixed width, updating the
        // label each time. A mode outside these four, such as fit, matches no case and leaves the
        // view unchanged.
        switch (playerView.getResizeMode()) {
            case AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                screenFitTV.setText("Fixed Height");
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                screenFitTV.setText("Normal");
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FILL:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                screenFitTV.setText("Zoom");
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_ZOOM:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                screenFitTV.setText("Fixed Width");
                break;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player is released on pause. From API 24, multi-window can keep
        // a paused activity visible, so release waits for onStop. The cast listener is removed
        // here and added back in onResume.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionManagerListener,
                    CastSession.class);
        }

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                Log.i("OttExoPlayer", "playbackState:STATE_BUFFERING");
                break;
            case Player.STATE_ENDED:
                Log.i("OttExoPlayer", "playbackState:STATE_ENDED");
                // At the end of a live stream a new player is built from position 0 instead of
                // closing. Any other content closes the activity.
                if (contentType.equals("live")) {
                    releasePlayer();
                    startPosition = 0;
                    initializePlayer();
                } else {
                    finish();
                }
                break;
            case Player.STATE_IDLE:
                Log.i("OttExoPlayer", "playbackState:STATE_IDLE");
                break;
            case Player.STATE_READY:
                // READY enables the track buttons, hides the loader and restyles subtitles. This
                // runs on every READY, for example after each rebuffer or seek. Embedded styles
                // are turned off so the white bold text with a black outline always wins.
                audioBtn.setEnabled(true);
                audioBtn.setAlpha(1f);
                audioTV.setAlpha(1f);
                subtitleBtn.setEnabled(true);
                subtitleBtn.setAlpha(1f);
                subtitleTV.setAlpha(1f);
                Log.i("OttExoPlayer", "playbackState:STATE_READY");
                loadingView.setVisibility(View.GONE);
                SubtitleView subtitleView = playerView.getSubtitleView();
                if (subtitleView != null) {
                    subtitleView.setFixedTextSize(1, appPreferences.getSubtitleSize());
                    CaptionStyleCompat style = new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.BLACK, Typeface.defaultFromStyle(Typeface.BOLD));
                    subtitleView.setApplyEmbeddedStyles(false);
                    subtitleView.setStyle(style);

                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPositionDiscontinuity(int reason) {
        // Acts only when the current window carries an EpisodeModel tag and differs from
        // selectedEpisode. Updating selectedEpisode makes onStop save progress under the episode
        // now playing. For example, moving from window 1 to window 2 sets selectedEpisode to 2 and
        // rebuilds the title, URL and cast item with player time 0.
        int windowIndex = this.player.getCurrentWindowIndex();
        EpisodeModel episodeModel = (EpisodeModel) this.player.getCurrentTag();
        if (episodeModel != null && selectedEpisode != windowIndex) {
            selectedEpisode = windowIndex;
            ((TextView) playerView.findViewById(R.id.title_text)).setText(seriesModel.getName() + " - " + episodeModel.getTitle());
            streamUrl = episodeUrl(episodeModel);
            videoItem = new VideoItem(streamUrl, seriesModel.getName() + " - " + episodeModel.getTitle(), seriesModel.getCover()

                    , 0);
            Toast.makeText(this, seriesModel.getName() + " - " + episodeModel.getTitle(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the view on API 23 and below, or whenever no player exists, and adds the cast
        // listener back.
        if (Util.SDK_INT <= 23 || player == null) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionManagerListener,
                    CastSession.class);
        }
        if (castSession != null) {
            castSession.isConnected();
        }
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the view resumes in onStart, matching the release in onStop. The player
        // itself is rebuilt in onRestart, not here.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebuilds the player that onStop or onPause released, starting from the window and
        // position kept by syncPlayerState.
        initializePlayer();
    }

    @Override
    public void onStop() {
        // Progress is saved before releasePlayer nulls the player. A position is stored only when
        // more than 120000 ms remain; otherwise 0 is stored. For example, with a duration of
        // 3600000 ms, position 3500000 stores 0, while position 1000000 stores 1000000.
        if (player != null && contentType != null) {
            int duration = (int) player.getDuration();
            long leftTime = 0;
            if (player.getDuration() - player.getCurrentPosition() > 120 * 1000) {
                leftTime = player.getCurrentPosition();
            }

            if (contentType.equals("movie")) {
                if (movieModel != null) {
                    repository.saveMovieProgress(movieModel.getStreamId(), (int) leftTime, duration, System.currentTimeMillis());
                }
            } else if (contentType.equals("series")) {
                // For a series, both the last episode index and that episode's own progress are
                // stored, so the next launch can find the episode and its time.
                EpisodeModel episodeModel = episodes.get(selectedEpisode);
                if (episodeModel != null) {
                    repository.saveLastEpisode(seriesModel.getSeriesId(), selectedEpisode, System.currentTimeMillis());
                    repository.saveEpisodeProgress(episodeModel.getId(), (int) leftTime, duration, System.currentTimeMillis());
                }
            }
        }
        // Releases on API 24 and up, pairing with onStart. super.onStop runs last, after progress
        // has been read from the still-live player.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
        super.onStop();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (playerView != null) {
            // Applies the immersive flags again whenever window focus changes, for example after a
            // dialog closes.
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @OnClick
    public void openAudioTracks() {
        // The audio and subtitle buttons are first enabled at STATE_READY, after initializePlayer
        // has created trackSelector. The last argument is false here and true for subtitles.
        TrackSelectionDialog.newInstance(trackSelector, null, false).show(getSupportFragmentManager(), null);
    }

    @OnClick
    public void openSubtitleTracks() {
        TrackSelectionDialog.newInstance(trackSelector, null, true).show(getSupportFragmentManager(), null);
    }

    /**
     * Gives PlayerView code 0 with the exception's own message as the error text to show.
     */
    public class PlaybackErrorMessageProvider
            implements ErrorMessageProvider<ExoPlaybackException> {

        PlaybackErrorMessageProvider() {
        }

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            return Pair.create(0, e.getMessage());
        }
    }

}
