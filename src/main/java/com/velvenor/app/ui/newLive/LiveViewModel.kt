/*
 * Serves a live channel screen: a category id set through setCategoryId drives channels, and a
 * channel id set through selectChannel drives epg. The first request for a category starts one
 * background fetch, and its Job is kept in fetchJobs. Both channels and getChannelsByCategory then
 * read the database and poll it while that Job is active. EPG lookups go through SafeCall and come
 * out as Resource states.
 */
package com.velvenor.app.ui.newLive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.velvenor.app.data.model.FavouriteModel
import com.velvenor.app.data.model.Resource
import com.velvenor.app.data.model.guide.Epg
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.live.LiveCategoriesModel
import app.data.dao.ContentDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import app.live.channel.RepositoryHolder
import app.repository.HomeRepo
import app.repository.LiveRepo
import app.prefs.AppPrefs
import util.ApiResult
import app.ui.util.Result
import app.ui.util.SafeCall

class LiveViewModel(
    helper: AppPrefs,
    private var db: ContentDao,
    @JvmField val repositoryHolder: RepositoryHolder,
    private val repository: HomeRepo,
    private val favoritesRepository: LiveRepo,
) : ViewModel() {

    private var loaded = false
    @JvmField val database: ContentDao = db
    private var selectedCategory : LiveCategoriesModel ?= null
    @JvmField var currentCategory : LiveCategoriesModel ?= null
    @JvmField var reloadOnResume = false

    /**
     * Ids whose fetch has been started. add returns false for a repeat, so each category is
     * fetched at most once per ViewModel.
     */
    private val loadedCategoryIds  = mutableSetOf<String>()
    /**
     * Holds the fetch Job for each category id. loadChannelByCategoryId writes it and isFetching
     * reads it, from background threads.
     */
    private val fetchJobs = ConcurrentHashMap<String, Job>()
    private val categoryIdLiveData = MutableLiveData<String>()
    @JvmField val selectedCategoryId = categoryIdLiveData
    /**
     * Each new category id replaces the previous query, and each run emits one list. Example: if
     * the fetch stores rows after 350 ms, the reads at about 0, 100, 200 and 300 ms find none. The
     * list is then emitted from the first read after rows appear or the Job ends. A fetch that
     * stores nothing ends with an empty list.
     */
    @JvmField val channels = categoryIdLiveData.switchMap { categoryId ->
        liveData(context = Dispatchers.IO) {
            if (categoryId != null && loadedCategoryIds.add(categoryId))
                loadChannelByCategoryId(categoryId)

            // launch returns the Job at once, so fetchJobs already holds it here and the first
            // check sees the fetch as active.
            var fetching = isFetching(categoryId)
            var list = db.getChannelsByCategory(categoryId)
            while (list.isEmpty() && fetching) {
                Thread.sleep(100) // 100ms
                fetching = isFetching(categoryId)
                list = db.getChannelsByCategory(categoryId) // again
            }
            emit(list)
        }
    } as MutableLiveData<List<ChannelModel>>

    private var selectedChannelIdLiveData = MutableLiveData<String>()
    @JvmField val epgStreamId = selectedChannelIdLiveData
    /**
     * Each channel id first emits loading, then Success with the Epg or DataError with the error
     * code. Any other result emits nothing more.
     */
    @JvmField val epg: LiveData<Resource<Epg>> = selectedChannelIdLiveData.switchMap { channelId ->
        return@switchMap liveData(context = Dispatchers.IO) {
            emit(Resource.loading())
            val responseStatus = SafeCall.safeCall(
                LiveRepoGetEpg(
                    LiveRequestGetEpg(channelId),
                    repositoryHolder
                    )
            )
            if (responseStatus is ApiResult.Success<*>) {
                emit(Resource.Success(responseStatus.value as Epg))
            } else if (responseStatus is ApiResult.Error) {
                emit(Resource.DataError<Epg>(errorCode = responseStatus.errorCode))
            }
        }
    }

    fun loadChannelByCategoryId(categoryId: String) {
        // The Job covers reading favourites and the fetch. join keeps it active until
        // fetchChannelsByCategory's job completes, which is what the polling waits on. If
        // favourites fail, the fetch gets an empty list; if they carry no live list, it gets null.
        fetchJobs[categoryId] = viewModelScope.launch(Dispatchers.IO) {
            var favouritList: List<Int>? = emptyList()
            val favoriteResponse = repository.getFavourites()
            if (favoriteResponse is Result.Success<*>) {
                val favourites = (favoriteResponse.value as FavouriteModel).favlist
                favouritList = favourites?.live
            }
            favoritesRepository.fetchChannelsByCategory(favouritList, categoryId).join()
        }
    }

    fun selectChannel(channelId: String) {
        selectedChannelIdLiveData.value = channelId
    }

    fun loadEpg(channelId: String) = selectChannel(channelId)

    fun setCategoryId(categoryId: String?) {
        selectedCategoryId.value = categoryId
    }

    /**
     * This queries the database and may wait in 100 ms steps until the category has channels or
     * its fetch has ended, so
     * it has to be called off the main thread.
     */
    fun getChannelsByCategory(categoryId: String?): List<ChannelModel> {
        // These ids are answered straight from the database and start no fetch.
        when (categoryId) {
            "-7" -> return db.getRecentChannels()
            "-2" -> return db.getAllChannels()
            "-1" -> return db.getChannelsList()
        }
        if (categoryId != null && loadedCategoryIds.add(categoryId))
            loadChannelByCategoryId(categoryId)

        var fetching = isFetching(categoryId)
        var list = db.getChannelsByCategory(categoryId)
        while (list.isEmpty() && fetching) {
            Thread.sleep(100) // 100ms
            fetching = isFetching(categoryId)
            list = db.getChannelsByCategory(categoryId) // again
        }
        return list
    }

    /**
     * False for a null id, for an id never fetched, or for a finished Job.
     */
    private fun isFetching(categoryId: String?): Boolean =
        categoryId?.let { fetchJobs[it] }?.isActive == true





}
