/*
 * Shows one series' seasons and episodes and starts playback of a chosen episode. The
 * SeriesViewModel comes lazily from the activity's own ViewModelStore, so it outlives
 * configuration changes. onCreate reads the series id from the intent, posts it into the view
 * model's keys and starts the fetch, and four SeriesObserver instances carry the resulting state,
 * seasons, episode page and series into the screen. Clicking a season posts its number to
 * episodePageKey, which reloads the episode list. Clicking an episode builds a stream address from
 * AppPrefs, opens a player and records the season position and episode index through
 * saveSelection.
 */
package com.velvenor.app.ui.series.info;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.ui.vlcPlayer.PlayerActivity;
import com.velvenor.app.ui.series.SeriesViewModel;


import java.util.LinkedHashMap;
import java.util.Map;


import app.prefs.AppPrefs;

import series.SeriesByIdFetcher;

import app.series.ui.EpisodeAdapter;
import app.series.ui.HiltBaseActivity;
import app.series.ui.SeasonAdapter;
import seriesui.SeriesObserver;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.util.UiUtils;



public final class SeriesInfoActivity extends HiltBaseActivity
{
    public final Lazy viewModel$delegate;
    public static final int INDEX_OFFSET = 0;
    public final SeasonAdapter seasonAdapter;
    public final EpisodeAdapter episodeAdapter;
    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById.
     */
    public Map<Integer, View> viewCache;
    public AppPrefs preferencesHelper;

    public SeriesInfoActivity() {
        super();
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // The providers defer reading the activity's ViewModelStore and default factory until
        // getViewModel first runs, because neither is available while the constructor is still
        // executing.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SeriesViewModel.class), new ViewModelStoreProvider(this), factoryProducer);

        SeasonAdapter seasonsAdapter = new SeasonAdapter();
        final class SeasonClickListener extends Lambda implements Function2 {
            @Override
            public Object invoke(Object season, Object position) {
                // Both arguments arrive boxed because Function2 is generic; season is the season
                // number, and position is its place in the adapter.
                int seasonNumber = ((Number) season).intValue();
                int seasonPosition = ((Number) position).intValue();
                int indexOffset = SeriesInfoActivity.INDEX_OFFSET;
                // Posting the season number re-runs the episode page query, and the episodePage
                // observer registered in onCreate receives the new list.
                SeriesInfoActivity.this.getViewModel().episodePageKey.postValue(seasonNumber);
                SeriesModel series = SeriesInfoActivity.this.getViewModel().selectedSeries;
                if (series != null) {
                    int selectedSeason = series.getSelectedSeason();
                    // selectedSeason was stored by saveSelection as a position in the season list,
                    // so it is compared with the clicked position. With a saved season position 1
                    // and episode 4, clicking position 1 passes 4 and clicking position 0 passes
                    // -1.
                    SeriesInfoActivity.this.episodeAdapter.selectAndScroll(seasonPosition == selectedSeason ? series.getSelectedEpisod() : -1);
                }
                return Unit.INSTANCE;
            }

            public SeasonClickListener() {
                super(2);
            }
        }
        seasonsAdapter.onItemClick = new SeasonClickListener();
        this.seasonAdapter = seasonsAdapter;

        EpisodeAdapter episodesAdapter = new EpisodeAdapter();
        final class EpisodeClickListener extends Lambda implements Function2 {
            @Override
            public Object invoke(Object episode, Object position) {
                EpisodeModel model = (EpisodeModel) episode;
                int index = ((Number) position).intValue();
                // With base url B, user name U, password P, episode id 42 and extension mkv this
                // gives B/series/U/P/42.mkv.
                String streamUrl = SeriesInfoActivity.this.getPreferencesHelper().getUrl() + "/series/"
                        + SeriesInfoActivity.this.getPreferencesHelper().getUserName() + "/"
                        + SeriesInfoActivity.this.getPreferencesHelper().getPassword() + "/" + model.getId() + "."
                        + model.getContainerExtension();
                // Player type 2 (VLC, as the settings store it) opens the VLC player; any other goes through
                // PlayerExo.
                if (SeriesInfoActivity.this.getPreferencesHelper().getPlayerType() == 2) {
                    // Both players receive the series id, the season number, the clicked position
                    // and the address.
                    PlayerActivity.launchEpisode(SeriesInfoActivity.this, "series", model.getSeriesId(), model.getSeason(), index, streamUrl);
                } else
                PlayerExo.launchEpisode(SeriesInfoActivity.this, "series", model.getSeriesId(), model.getSeason(), index, streamUrl);
                // indexOf gives the season's position in the adapter's list, or -1 if it is
                // absent, matching the position the season listener compares against.
                // saveSelection needs seriesId, which onCreate sets when an intent is present.
                SeriesInfoActivity.this.getViewModel().saveSelection(CollectionsKt.indexOf(SeriesInfoActivity.this.seasonAdapter.seasons, model.getSeason()), index);
                return Unit.INSTANCE;
            }

            public EpisodeClickListener() {
                super(2);
            }
        }
        episodesAdapter.onItemClick = new EpisodeClickListener();
        this.episodeAdapter = episodesAdapter;
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int deviceType = UiUtils.getDeviceType(this);
        // Device type 0 gets the phone layout; every other type gets the default layout.
        this.setContentView(deviceType == 0 ? com.maxottactive.app.R.layout.series_details_activity_phone
                : com.maxottactive.app.R.layout.series_details_activity);
        // Observers are bound to this activity's lifecycle, so the values posted below are
        // delivered once it is started.
        this.getViewModel().uiState.observe(this, new SeriesObserver(this, 0));
        this.getViewModel().seasonNumbers.observe(this, new SeriesObserver(this, 1));
        this.getViewModel().episodePage.observe(this, new SeriesObserver(this, 2));
        this.getViewModel().statusLiveData.observe(this, new SeriesObserver(this, 3));

        if (this.getIntent() != null) {
            // setSeriesId runs first so that seriesId is set before the view model is handed to
            // SeriesByIdFetcher and its id is posted to seasonKey.
            this.getViewModel().setSeriesId(String.valueOf(this.getIntent().getStringExtra("SeriesId")));
            this.getViewModel().fetchSeries();
            SeriesViewModel model = this.getViewModel();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesByIdFetcher(model, null));
            // seasonKey takes the id as text, while seriesIdKey holds the parsed number.
            getViewModel().seasonKey.postValue(getViewModel().seriesId);
        }

        int width;
        // On API 30 and later the usable width is the window bounds minus the left and right
        // system bar insets, counted even when the bars are hidden; bounds 1920 with insets 0 and
        // 48 give 1872. Older versions use the display's full pixel width.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
            Insets systemBarInsets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            width = windowMetrics.getBounds().width() - systemBarInsets.left - systemBarInsets.right;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
        }
        int columns = width / 7;
        View list = this._$_findCachedViewById(com.maxottactive.app.R.id.rv_Seasons);
        ((RecyclerView)list).setAdapter(this.seasonAdapter);
        list = this._$_findCachedViewById(com.maxottactive.app.R.id.rv_Episodes);
        ((RecyclerView)list).setAdapter(this.episodeAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        View decorView = this.getWindow().getDecorView();
        // Applied on every start because the system can clear these flags, for example when the
        // bars are revealed; immersive sticky lets a swipe show the bars briefly and hides them
        // again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // A missing view is not cached, so each later call for that id searches the hierarchy
        // again and returns null.
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }

    public final AppPrefs getPreferencesHelper() {
        return this.preferencesHelper;
    }

    public final SeriesViewModel getViewModel() {
        // The first call creates or retrieves the view model; later calls return the same
        // instance.
        return (SeriesViewModel)this.viewModel$delegate.getValue();
    }
}
