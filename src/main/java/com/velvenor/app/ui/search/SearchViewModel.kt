/*
 * Holds the search text for series, movies and channels, and switchMap maps each one to a new
 * database search from DbAccess. It also changes favourite flags for items picked in the results.
 * Each change sets the model's flag first. Except for series, it then updates the local database.
 * Last, it sends the change through HomeRepo in a coroutine on the main dispatcher.
 */
package com.velvenor.app.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.data.model.series.SeriesModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.dao.ContentDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.DbAccess
import app.repository.HomeRepo
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    @JvmField val dbAccess: DbAccess,
    @JvmField val homeRepo: HomeRepo,
    @JvmField val db : ContentDao) : ViewModel() {

    lateinit var channels: List<ChannelModel>


    val seriesQuery = MutableLiveData<String>()
    /**
     * The series query is passed unchanged, while movies and channels drop leading spaces.
     * Example: "  star" searches series for "  star" and movies and channels for "star".
     */
    val seriesResults: LiveData<List<SeriesModel>> = seriesQuery.switchMap { query ->
        return@switchMap dbAccess.seriesSearch("$query")
    }

    val moviesQuery = MutableLiveData<String>()
    val moviesResults: LiveData<List<MoviesModel>> = moviesQuery.switchMap { query ->
        return@switchMap dbAccess.moviesSearch(query.trimStart())
    }
    
    val channelsQuery = MutableLiveData<String>()
    val channelResults: LiveData<List<ChannelModel>> = channelsQuery.switchMap { query ->
        return@switchMap dbAccess.channelsSearch(query.trimStart())
    }

    fun addChannelToFavorites(channel: ChannelModel) {
        channel.favorite = 1
        // The scope is not tied to the ViewModel, so it is not cancelled when the ViewModel is
        // cleared. The local row is written before HomeRepo is told.
        CoroutineScope(Dispatchers.Main).launch {
            // Writes the whole channel, with its new flag, through insertChannels.
            db.insertChannels(channel)
            homeRepo.setFavourites("live", 1, channel.streamId.toString())
        }
    }

    fun removeChannelFromFavorites(channel: ChannelModel) {
        channel.favorite = 0
        CoroutineScope(Dispatchers.Main).launch {
            db.insertChannels(channel)
            homeRepo.setFavourites("live", 0, channel.streamId.toString())
        }
    }

    fun removeMovieFromFavorites(movie: MoviesModel) {
        movie.favorite = 0
        CoroutineScope(Dispatchers.Main).launch {
            // Clears the movie's flag in the database through updateMovieOrder.
            db.updateMovieOrder(movie.streamId!!, movie.favorite)
            homeRepo.setFavourites("movie", 0, movie.streamId.toString())
        }
    }

    fun removeSeriesFromFavorites(series: SeriesModel) {
        series.favorite = 0
        CoroutineScope(Dispatchers.Main).launch {
            homeRepo.setFavourites("series", 0, series.seriesId.toString())
        }
    }

}
