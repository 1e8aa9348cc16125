package app.repository

import app.network2.ApiService
import app.prefs.AppPrefs
import com.velvenor.app.utils.AppUtils

/**
 * Builds series requests from the stored account; user name and password come from session on
 * every call.
 */
open class SeriesRemote(@JvmField val api: ApiService, @JvmField val session: AppPrefs) {

    /** categoryId and searchQuery default to null, so both are left out of the request. */
    suspend fun fetchSeriesList(action: String, categoryId: String? = null, searchQuery: String? = null, path: String? = null): String {
        val utils = AppUtils.INSTANCE
        // Argument order must match the ApiService method exactly; the unused slots are passed as
        // null.
        return api.registerUser(
            utils.getAppCode(),
            AppUtils.encode(session.getUserName()),
            AppUtils.encode(session.getPassword()),
            AppUtils.encode(action),
            AppUtils.encode(categoryId),
            AppUtils.encode(searchQuery),
            AppUtils.encode(null),
            null
        )
    }

    /** seasonNum defaults to null; the other optional fields are always sent as null. */
    suspend fun fetchEpisodes(action: String, seasonNum: String? = null, playlistId: String? = null, scheduledTime: String? = null, timezone: String? = null): String {
        val utils = AppUtils.INSTANCE
        // Only the action and seasonNum carry caller data; the remaining timing and playlist
        // parameters are not forwarded.
        return api.loginUser(
            utils.getAppCode(),
            AppUtils.encode(session.getUserName()),
            AppUtils.encode(session.getPassword()),
            AppUtils.encode(action),
            AppUtils.encode(null),
            AppUtils.encode(null),
            AppUtils.encode(null),
            AppUtils.encode(seasonNum)
        )
    }
}
