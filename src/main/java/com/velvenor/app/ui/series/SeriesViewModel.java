/*
 * Holds the state behind a series details screen: query keys, the selected series and the load
 * status. Five MutableLiveData keys each feed Transformations.switchMap with a SeriesQueryMapper,
 * so posting a key swaps in the result of a fresh query and the exposed LiveData follow it.
 * fetchSeries starts at most one network load at a time and reports progress through uiState.
 * saveSelection writes the chosen season and episode both to the in-memory SeriesModel and to
 * ContentDao. setSeriesId must run before saveSelection, which needs seriesId.
 */
package com.velvenor.app.ui.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.series.SeriesCategoriesModel;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.data.model.series.seriesInfo.SeriesInfo;
import com.velvenor.app.utils.AppUtils;

import app.data.dao.ContentDao;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import network.Connectivity;

import app.repository.HomeRepo;
import app.repository.SeriesEpisodesRepo;
import app.repository.SeriesRepo;

import series.LaunchSeriesJobKt;
import series.SeriesQueryMapper;

import app.ui.util.UiState;

public final class SeriesViewModel extends ViewModel {
    public final LiveData<List<SeriesModel>> seriesLiveData;
    public final MutableLiveData<String> episodeQuery;
    public LiveData<List<EpisodeModel>> episodesLiveData;
    public final MutableLiveData<Integer> episodePageKey;
    public LiveData<List<EpisodeModel>> episodePage;
    public final MutableLiveData<Integer> seriesIdKey;
    public LiveData<SeriesModel> statusLiveData;
    public String seriesId;
    public boolean hasLoaded;
    public boolean isCategoryChanged;
    public boolean keepSelection;
    public boolean filterEnabled;
    public Job fetchJob;
    public final MutableLiveData<UiState> uiState;
    public final SeriesRepo seriesRepo;
    public final SeriesEpisodesRepo episodesRepo;
    public LiveData<List<SeriesCategoriesModel>> categoriesLiveData;
    public final HomeRepo homeRepo;
    public final ContentDao contentDao;
    public final Set<String> selectedIds;
    public List<? extends List<EpisodeModel>> episodeGroups;
    public final MutableLiveData<String> filterQuery;
    public final MutableLiveData<String> seasonKey;
    public LiveData<List<Integer>> seasonNumbers;
    public SeriesInfo seriesInfo;
    public SeriesModel selectedSeries;
    public boolean initialLoad;
    public FilterParameters filterParameters;

    /**
     * Filter settings for a series query, compared by value, so two instances with the same fields
     * are equal and hash alike.
     */
    public static final class FilterParameters {
        public FilterParameters() {
            // Delegates with mask 7, giving the same defaults as the explicit call the view model
            // makes.
            this(false, null, null, 7);
        }

        @Override
        public String toString()
        {
            return "FilterParameters(withoutCategory=" + withoutCategory + ", filterType=" + filterType + ", filterVal=" + filterVal + ')';
        }

        public FilterParameters(boolean withoutCategory, AppUtils.SortFilter filterType, String filterVal, int mask)
        {
            // Bit 1 of the mask selects the default value of withoutCategory.
            if ((mask & 1) != 0) withoutCategory = true;
            this.withoutCategory = withoutCategory;
            this.filterType = null;
            this.filterVal = null;
        }

        @Override
        public boolean equals(Object other)
        {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FilterParameters)) {
                return false;
            }
            FilterParameters parameters = (FilterParameters) other;
            if (withoutCategory != parameters.withoutCategory) {
                return false;
            }
            // filterType is compared by reference, so equal values must be the same instance.
            if (filterType != parameters.filterType) {
                return false;
            }
            // Objects.equals treats two null values as equal.
            return Objects.equals(filterVal, parameters.filterVal);
        }

        @Override
        public int hashCode()
        {
            // Folds the three fields with multiplier 31. With withoutCategory true and both others
            // null: 1*31 = 31, then (31 + 0)*31 = 961, then 961 + 0 = 961.
            int result = (withoutCategory ? 1 : 0) * 31;
            result = (result + (filterType == null ? 0 : filterType.hashCode())) * 31;
            return result + (filterVal != null ? filterVal.hashCode() : 0);
        }

        public boolean withoutCategory;
        public AppUtils.SortFilter filterType;
        public String filterVal;
    }

    public final void setSeriesId(final String seriesId)
    {
        // The field is already set when Integer.parseInt runs, so a non-numeric id leaves seriesId
        // changed while NumberFormatException stops the post.
        this.seriesId = seriesId;
        // postValue delivers on the main thread later, and if it is called twice before that, only
        // the last value reaches statusLiveData's query.
        seriesIdKey.postValue(Integer.parseInt(seriesId));
    }

    public final void saveSelection(final int selectedSeason, final int episodeIndex)
    {
        // Copied to a local so that the null check and both setters act on the same object.
        final SeriesModel series = selectedSeries;
        if (series != null) {
            series.setSelectedSeason(selectedSeason);
            series.setSelectedEpisod(episodeIndex);
        }
        final ContentDao contentDao = this.contentDao;
        final String seriesId = this.seriesId;
        // Throws NullPointerException if setSeriesId never ran, after the in-memory update above
        // has already happened.
        Objects.requireNonNull(seriesId);

        // Persists the season and episode with the current time in milliseconds, keyed by the
        // numeric form of the id.
        contentDao.updateMovieWatch(Integer.parseInt(seriesId), selectedSeason, episodeIndex, System.currentTimeMillis());
    }

    public SeriesViewModel(final SeriesRepo seriesRepo, final SeriesEpisodesRepo episodesRepo, final HomeRepo homeRepo, final ContentDao db)
    {
        super();
        this.seriesRepo = seriesRepo;
        this.episodesRepo = episodesRepo;
        this.homeRepo = homeRepo;
        this.contentDao = db;

        // Categories come straight from the DAO's observable query and have no key to post.
        this.categoriesLiveData = db.observeSeriesCategories();
        this.initialLoad = true;
        this.selectedIds = new LinkedHashSet<>();
        // The second argument of SwitchMapFunction selects which query it runs.
        this.filterQuery = new MutableLiveData<>();
        // Each switchMap re-runs its query whenever its key is posted and drops the previous
        // source, so observers see only the latest key's result. Mapper index 0 serves
        // filterQuery, 1 seasonKey, 2 episodePageKey, 3 episodeQuery and 4 seriesIdKey.
        this.seriesLiveData = Transformations.switchMap(this.filterQuery, new SeriesQueryMapper(this, 0));
        this.uiState = new MutableLiveData<>();
        this.seasonKey = new MutableLiveData<>();
        this.seasonNumbers = Transformations.switchMap(this.seasonKey, new SeriesQueryMapper(this, 1));
        this.episodePageKey = new MutableLiveData<>();
        this.episodePage = Transformations.switchMap(this.episodePageKey, new SeriesQueryMapper(this, 2));
        this.episodeQuery = new MutableLiveData<>();
        this.episodesLiveData = Transformations.switchMap(this.episodeQuery, new SeriesQueryMapper(this, 3));
        this.seriesIdKey = new MutableLiveData<>();
        this.statusLiveData = Transformations.switchMap(this.seriesIdKey, new SeriesQueryMapper(this, 4));
        // Passing false with mask 7 still gives withoutCategory true, since 7 & 1 is 1; filterType
        // and filterVal are null.
        this.filterParameters = new FilterParameters(false, null, null, 7);
    }

    public final void fetchSeries() {
        // Offline, the state returns to Idle and no job is started, so an earlier Loading is
        // replaced.
        if (!Connectivity.isConnected()) {
            uiState.postValue(UiState.Idle.INSTANCE);
        } else {
            Job job = fetchJob;
            // A fetch is already running.
            if (job != null && job.isActive()) {
                return;
            }
            // Loading is posted before the job starts, so any state the job posts later supersedes
            // it.
            uiState.postValue(UiState.Loading.INSTANCE);
            // The job runs in a new scope on the main dispatcher and is stored in fetchJob, which
            // the active check above reads on the next call; LaunchSeriesJob receives this view
            // model and the continuation.
            fetchJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LaunchSeriesJobKt.LaunchSeriesJob(this, continuation));
        }
    }
}
