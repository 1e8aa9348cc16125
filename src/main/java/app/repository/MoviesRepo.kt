/*
 * Loads movie data from the API into the local ContentDao store. moviesRepoGetMovies fetches the
 * filter list first, then starts an IO coroutine that stores the category's streams, resets
 * favorites when ids are given and writes one favorite entry per filter item. It returns true
 * before that coroutine finishes. getMoviesCategories replaces the stored categories with the
 * fresh list plus the rows read beforehand.
 */
package app.repository

import app.data.dao.ContentDao
import com.velvenor.app.data.model.movie.MoviesCategoriesModel
import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.data.model.movie.MoviesModelData
import app.network2.ApiService
import app.prefs.AppPrefs
import app.ui.util.UiUtils.parseList
import com.velvenor.app.utils.AppUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoviesRepo(
    val retrofitApiService: ApiService,
    preferencesHelper: AppPrefs,
    val db: ContentDao
) : SeriesRemote(retrofitApiService, preferencesHelper) {
    /** The DAO, under the name the movies' category query reads it by. */
    val dao: ContentDao get() = db


    suspend fun moviesRepoGetMovies(categoryIds: List<Int>?, categoryId: String): Boolean {
        // URL yasash
        val url = AppUtils.getApiUrl(AppUtils.apiBase) + "filter.php"
        val path = AppUtils.streamPath("movie")

        // Asosiy API-dan kinolar ma'lumotlarini olish
        val moviesList = retrofitApiService.fetchCategories(url, path)
        val movieDetailsList = parseList(moviesList, MoviesModelData::class.java)

        // The coroutine is launched on a new scope and not awaited, so its errors reach only the
        // printing handler; it captures movieDetailsList from the outer call.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }).launch {
            val episodeList =
                fetchEpisodes("get_vod_streams", categoryId)
            val episodes = parseList(episodeList, MoviesModel::class.java)
            db.insertMovies(episodes)
            // Both favorite calls run only when categoryIds has at least one id.
            if (!categoryIds.isNullOrEmpty()) {
                db.clearFavorites()
                db.removeFavoriteIds(categoryIds)
            }
            movieDetailsList.forEach { details ->
                db.insertFavoriteEntry(details.streamId, details.genre, details.year, details.country)
            }
        }
        return true
    }

    suspend fun getMoviesCategories(): Boolean {
        val list = fetchSeriesList("get_vod_categories")
        val categories = parseList(list, MoviesCategoriesModel::class.java)
        // The stored rows are read before the clear so they can be inserted again after the fresh
        // list.
        val cachedCategories = db.getMovieCategoryList()

        db.clearMovieCategories()
        db.insertMovieCategoryList(categories)
        db.insertMovieCategoryList(cachedCategories)

        return true
    }
}
