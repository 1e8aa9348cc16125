package app.repository

import app.data.dao.ContentDao
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.live.LiveCategoriesModel
import app.network2.ApiService
import app.prefs.AppPrefs
import app.ui.util.UiUtils.parseList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveRepo(
    val retrofitApiService: ApiService,
    preferencesHelper: AppPrefs,
    val db:ContentDao
): SeriesRemote(retrofitApiService,preferencesHelper) {
    /**
     * Reads the stored categories before the clear so they can be written back after the fresh
     * list.
     */
    suspend fun getLiveCategories(): Boolean {
        val list = fetchSeriesList("get_live_categories")
        val categories = parseList(list, LiveCategoriesModel::class.java)
        val favoriteList = db.getLiveCategories()
        db.clearCachedSuspend()
            // The fresh list is inserted first and the old rows after it, so on any clash the old
            // rows are written last.
            db.insertLiveCategoriesSuspend(categories)
            db.insertLiveCategoriesSuspend(favoriteList)

        return true
    }

   fun fetchChannelsByCategory(categoryIds: List<Int>?, categoryId: String): Job {
        // Runs on its own IO scope, so the function returns the fetch's job before the fetch or any
        // database write has finished.
        return CoroutineScope(Dispatchers.IO).launch {
            try {
            val episodeList = fetchEpisodes("get_live_streams", categoryId)
            val episodes = parseList(episodeList, ChannelModel::class.java)
            val recentChannels = db.getRecentChannels()

                db.insertChannelList(episodes)
                if (categoryIds.isNullOrEmpty()) {

                } else {
                    // Skipped when categoryIds is null or empty, leaving live favorites as they
                    // are.
                    db.removeLiveFavorites(categoryIds)
                }
                if (recentChannels.isNotEmpty()) {
                    recentChannels.map {
                        // Restores lastPlayed for the played channels read before the insert; one
                        // with a null streamId throws here.
                        db.updateChannelLastPlayed(it.streamId!!, it.lastPlayed)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
