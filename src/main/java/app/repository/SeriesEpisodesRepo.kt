/*
 * Loads one series' details, flattens its per-season episode lists into one tagged list, and
 * stores them in ContentDao while keeping each episode's saved watch position. fetchSeriesEpisodes
 * is not wrapped in SafeCall.call, so parse, !! and toInt failures reach the caller.
 */
package app.repository

import app.data.dao.ContentDao
import com.velvenor.app.data.model.series.EpisodeModel
import com.velvenor.app.data.model.series.seriesInfo.Episodes
import com.velvenor.app.data.model.series.seriesInfo.SeriesInfo
import app.network2.ApiService
import app.prefs.AppPrefs
import app.ui.util.UiUtils

class SeriesEpisodesRepo(
    private val retrofitApiService: ApiService,
    preferencesHelper: AppPrefs,
    @JvmField val db: ContentDao
) : SeriesRemote(retrofitApiService, preferencesHelper) {

    suspend fun fetchSeriesEpisodes(seriesId: String): SeriesInfo {
        val body = fetchSeriesList(action = "get_series_info", categoryId = seriesId)
        val response = UiUtils.parseObject(body, SeriesInfo::class.java)!!
        val episodes = response.episodes!!
        val seriesId = seriesId.toInt()

        // Seasons are exposed as get_1 .. get_30; missing ones are skipped
        val all = mutableListOf<EpisodeModel>()
        // A season whose getter is missing or returns null throws and is skipped. For example, if
        // only get_1 and get_2 return lists, the result holds seasons 1 and 2.
        for (i in 1..30) {
            try {
                val list = episodes.callMethod("get_$i")!!.onEach {
                    it.seriesId = seriesId
                    it.season = i
                }
                all += list
            } catch (_: Exception) { }
        }

        // Positions are read before the insert and written back after it, so the stored
        // playerTime, fullTime and updatedAt survive whatever insertEpisodes writes.
        val eltEpisodes = db.getEpisodesFor(seriesId)
        db.insertEpisodes(all.distinct())
        eltEpisodes.forEachIndexed { _, episode ->
            db.updateWatchPosition(episode.id, episode.playerTime, episode.fullTime, episode.updatedAt)
        }
        return response
    }

}

/** A season's episodes by the getter's name (get_1 ... get_30). */
@Suppress("UNCHECKED_CAST")
private fun Episodes.callMethod(name: String) = javaClass.getMethod(name).invoke(this) as List<EpisodeModel>?
