/*
 * Refreshes series categories and the series list from the remote API into ContentDao, and each
 * public method wraps its work in SafeCall.call. The category refresh takes a snapshot of the
 * stored rows before inserting the fresh list. The series refresh also records genre, year and
 * country per stream from a separate filter endpoint.
 */
package app.repository

import app.data.dao.ContentDao
import com.velvenor.app.data.model.movie.MoviesModelData
import com.velvenor.app.data.model.series.SeriesCategoriesModel
import com.velvenor.app.data.model.series.SeriesModel
import app.network2.ApiService
import app.prefs.AppPrefs
import app.ui.util.Result
import app.ui.util.SafeCall
import app.ui.util.UiUtils
import com.velvenor.app.utils.AppUtils

class SeriesRepo(
    private val retrofitApiService: ApiService,
    preferencesHelper: AppPrefs,
    @JvmField val db: ContentDao
) : SeriesRemote(retrofitApiService, preferencesHelper) {

    private suspend fun fetchSeriesCategories(): Boolean {
        val body = fetchSeriesList("get_series_categories")
        val list = UiUtils.parseList(body, SeriesCategoriesModel::class.java)
        val elt = db.getSeriesCategories()
        db.clearFavoriteCache()
        db.insertSeriesCategories(list)
        // The earlier snapshot is inserted after the fresh list, so for a row present in both, the
        // stored version is written last.
        db.insertSeriesCategories(elt)
        return true
    }

    suspend fun getSeriesCategories(): Result<Boolean> = SafeCall.call {
        fetchSeriesCategories()
    }

    private suspend fun fetchSeries(categories: List<Int>?, catId: String): Boolean {
        val url = AppUtils.decode(AppUtils.baseUrlKey) + "filter.php"
        val body = retrofitApiService.fetchCategories(url, AppUtils.encode("series"))
        val filterList = UiUtils.parseList(body, MoviesModelData::class.java)

        val list = fetchEpisodes("get_series", catId)
        val response = UiUtils.parseList(list, SeriesModel::class.java)
        db.insertSeries(response)

        // Only a non-null, non-empty categories list clears channels and removes the favourites of
        // those categories; null or an empty list leaves them untouched.
        if (!categories.isNullOrEmpty()) {
            db.clearChannels()
            db.removeSeriesFavorites(categories)
        }

        filterList.forEach {
            db.insertPlaylistEntry(it.streamId, it.genre, it.year, it.country)
        }
        return true
    }

    suspend fun getSeries(categories: List<Int>?, catId: String): Result<Boolean> = SafeCall.call {
        fetchSeries(categories, catId)
    }

}
