package com.velvenor.app.ui.movies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.velvenor.app.data.model.movie.MoviesCategoriesModel
import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.data.model.vodInfo.VodInfo
import com.velvenor.app.ui.series.SeriesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.dao.ContentDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.Connectivity
import app.repository.HomeRepo
import app.repository.MoviesInfoRepo
import app.repository.MoviesRepo
import app.ui.util.UiState
import androidx.lifecycle.viewModelScope
import com.velvenor.app.utils.AppUtils.SortFilter
import app.movies.ui.loadVodInfo
import app.movies.ui.storedMovies
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

@HiltViewModel
class MoviesViewModel @Inject constructor(
    val repository: MoviesRepo,
    val seriesRepository: MoviesInfoRepo,
    val favoritesRepository: HomeRepo,
    val db: ContentDao
) : ViewModel() {

    companion object {
        /**
         * The two choices of each fixed sort, as the filter dialog lists them and the query reads
         * them: the first is A to Z or newest first. The other filters list stored values.
         */
        @JvmStatic
        fun sortOptions(filter: SortFilter): List<String> = when (filter) {
            SortFilter.TITLE -> listOf("A To Z", "Z To A")
            SortFilter.TIME -> listOf("Newest", "Oldest")
            SortFilter.PLAYLIST -> listOf("Playlist Newest", "Playlist Oldest")
            else -> emptyList()
        }

        /** True when the chosen label, bare or wrapped in % by the filter click, is the first choice. */
        @JvmStatic
        fun isFirstOption(filter: SortFilter, label: String) = label.removeSurrounding("%") == sortOptions(filter)[0]
    }

    private var loadingJob: Job? = null

    var vodInfo : VodInfo? = null
    var selectedMovie : MoviesModel? = null
    var selectedCategoryId : String? = null

    var loaded = false
    var hasSelected = false
    /** The stream whose info loadMovies fetches: the screen sets it under this name. */
    var currentStreamId : String?
        get() = selectedCategoryId
        set(value) { selectedCategoryId = value }

    var categoriesLiveData: LiveData<List<MoviesCategoriesModel>> = repository.db.observeMovieCategories()
    var firstLoad = true


    val loadedCategoryIds = mutableSetOf<String>()
    val categoryIdLiveData = MutableLiveData<String>()
    /**
     * Each category id posted to categoryIdLiveData starts a new database query, and the previous
     * category's query stops being observed.
     */
    val moviesLiveData = categoryIdLiveData.switchMap { categoryId ->
        moviesQuery(categoryId)
    }

    /**
     * The category's movies: each category is loaded from the server once, and a filter picks the
     * query through [SortFilter.query].
     */
    fun moviesQuery(categoryId: String): LiveData<List<MoviesModel>> {
        if (loadedCategoryIds.add(categoryId)) {
            viewModelScope.launch(Dispatchers.IO) {
                loadStoredMovies(categoryId)
            }
        }
        val dao = repository.db
        if (isFiltered) {
            val filter = seriesState
            val label = filter.filterVal
            val flag = filter.withoutCategory
            // The DAO's four filter queries take the filter's order: genre, year, country, rating.
            return when (filter.filterType!!) {
                SortFilter.GENRE -> dao.getMoviesByGenre(categoryId, flag, label)
                SortFilter.YEAR -> dao.getMoviesByYear(categoryId, flag, label)
                SortFilter.COUNTRY -> dao.getMoviesByCountry(categoryId, flag, label)
                SortFilter.RATING -> dao.getMoviesByRating(categoryId, flag, label)
                SortFilter.TITLE -> if (isFirstOption(SortFilter.TITLE, label!!)) dao.getMoviesNameAscending(categoryId)
                    else dao.getMoviesNameDescending(categoryId)
                SortFilter.TIME -> if (isFirstOption(SortFilter.TIME, label!!)) dao.getMoviesReleaseNewest(categoryId)
                    else dao.getMoviesReleaseOldest(categoryId)
                SortFilter.PLAYLIST -> if (isFirstOption(SortFilter.PLAYLIST, label!!)) dao.getMoviesAddedNewest(categoryId)
                    else dao.getMoviesAddedOldest(categoryId)
            }
        }
        // Id "-6" is answered from getRecentMovies, not from the per-category query.
        return if (categoryId == "-6") MutableLiveData(dao.getRecentMovies()) else dao.getMoviesByCategory(categoryId)
    }


    val state = MutableLiveData<UiState>()
    val searchQuery = MutableLiveData<String>()
    var seriesState: SeriesViewModel.FilterParameters = SeriesViewModel.FilterParameters()
    var isFiltered = false

    /** Reads the favourite ids and loads the category's movies from the server into the database. */
    suspend fun loadStoredMovies(categoryId: String) = coroutineScope { storedMovies(this@MoviesViewModel, categoryId) }





    fun addToFavorites(movie: MoviesModel) {
        // The in-memory flag changes before the database and server are updated, so a caller
        // reading the model sees the new state at once.
        movie.favorite = 1
        CoroutineScope(Dispatchers.Main).launch {
            // streamId must be non-null here, or the launched coroutine throws.
            db.updateMovieFavorite(movie.streamId!!, movie.favorite, movie.fav_cat_id)
            favoritesRepository.setFavourites("movie", 1, movie.streamId.toString())
        }
    }

    fun loadMovies() {
        // With no connection the state becomes Idle and no load is started.
        if (!Connectivity.isConnected()) {
            state.value = UiState.Idle.INSTANCE
        } else {
            // A call made while a load is still active is ignored, so only one loadMoviesCoroutine
            // runs at a time. A finished or cancelled job does not block a new load.
            if (loadingJob?.isActive == true)
                return

            state.value = UiState.Loading.INSTANCE
            loadingJob = CoroutineScope(Dispatchers.Main).launch {
                loadVodInfo()
            }
        }
    }

    fun removeFromFavorites(movie: MoviesModel) {
        // The flag is cleared first, and 0 is the value written to the database and sent to the
        // server.
        movie.favorite = 0
        CoroutineScope(Dispatchers.Main).launch {
            db.updateMovieOrder(movie.streamId!!, movie.favorite)
            favoritesRepository.setFavourites("movie", 0, movie.streamId.toString())
        }
    }




}
