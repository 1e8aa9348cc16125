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
import javax.inject.Inject

@HiltViewModel
class MoviesViewModel @Inject constructor(
    private val repository: MoviesRepo,
    private val seriesRepository: MoviesInfoRepo,
    private val favoritesRepository: HomeRepo,
    private val db: ContentDao
) : ViewModel() {

    private var loadingJob: Job? = null

    private var vodInfo : VodInfo? = null
    private var selectedMovie : MoviesModel? = null
    private var selectedCategoryId : String? = null

    private var loaded = false

    var categories: LiveData<List<MoviesCategoriesModel>> = repository.db.observeMovieCategories()
    private var firstLoad = true


    private val favoriteIds = mutableSetOf<String>()
    private val categoryIdLiveData = MutableLiveData<String>()
    /**
     * Each category id posted to categoryIdLiveData starts a new database query, and the previous
     * category's query stops being observed.
     */
    val movies = categoryIdLiveData.switchMap { categoryId ->
        repository.db.getMovieByCategory(categoryId)
    }


    private val state = MutableLiveData<UiState>()
    private val searchQuery = MutableLiveData<String>()
    private var seriesState: SeriesViewModel.FilterParameters? = SeriesViewModel.FilterParameters()





    fun addMovieToFavorites(movie: MoviesModel) {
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
            state.value = UiState.Idle
        } else {
            // A call made while a load is still active is ignored, so only one loadMoviesCoroutine
            // runs at a time. A finished or cancelled job does not block a new load.
            if (loadingJob?.isActive == true)
                return

            state.value = UiState.Loading
            loadingJob = CoroutineScope(Dispatchers.Main).launch {
                loadMoviesCoroutine()
            }
        }
    }

    fun removeMovieFromFavorites(movie: MoviesModel) {
        // The flag is cleared first, and 0 is the value written to the database and sent to the
        // server.
        movie.favorite = 0
        CoroutineScope(Dispatchers.Main).launch {
            db.updateMovieOrder(movie.streamId!!, movie.favorite)
            favoritesRepository.setFavourites("movie", 0, movie.streamId.toString())
        }
    }




}
