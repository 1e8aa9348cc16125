package com.velvenor.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.ContentDao
import app.repository.HomeRepo
import app.repository.LiveRepo
import app.repository.MoviesRepo
import app.repository.SeriesRepo
import app.ui.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Downloads the catalogue after sign-in: the server's favourites, then the live, movie and series
 * categories and the streams of each into the database. The screens read it from there, and the
 * settings clear it through [database].
 */
class MainViewModel(
    val homeRepo: HomeRepo,
    val moviesRepo: MoviesRepo,
    val seriesRepo: SeriesRepo,
    val liveRepo: LiveRepo,
    @JvmField val database: ContentDao
) : ViewModel() {

    init {
        // Starts when the model is created, on IO, and stops when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // One try covers every step, so a throw skips all the steps after it.
            try {
                // An error result gives null favourites, and the downloads go on without them.
                val favourites = (homeRepo.getFavourites() as? Result.Success)?.value?.favlist
                // This stores the categories first, because the loop below reads them back from
                // the database.
                liveRepo.getLiveCategories()
                for (category in database.getLiveCategories()) {
                    liveRepo.fetchChannelsByCategory(favourites?.live, category.categoryId)
                }
                moviesRepo.getMoviesCategories()
                for (category in database.getMovieCategoryList()) {
                    moviesRepo.moviesRepoGetMovies(favourites?.movie, category.categoryId)
                }
                seriesRepo.getSeriesCategories()
                for (category in database.getSeriesCategoryList()) {
                    seriesRepo.getSeries(favourites?.series, category.categoryId)
                }
            } catch (e: Exception) {
                // A failed download leaves what is stored; the screens show that.
                e.printStackTrace()
            }
        }
    }
}
