/*
 * Suspending wrappers: the two SeriesRemote functions hand the current continuation to the static
 * SeriesRemote bridges, with 0 and null as the trailing arguments, and return either the bridge's
 * immediate result or the suspension marker; the two ApiService functions pass their arguments on
 * in the order given.
 */
package app.repository

import app.network2.ApiService
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The Kotlin forms of SeriesRemote's default-argument bridges and of ApiService's login calls,
 * with the parameter names their callers use.
 */
suspend fun SeriesRemote.fetchSeriesList(action: String, categoryId: String? = null, searchQuery: String? = null, path: String? = null): String =
    suspendCoroutineUninterceptedOrReturn<String> { SeriesRemote.fetchSeriesList(this, action, categoryId, searchQuery, path, it, 0, null) }

/**
 * Only the season number is passed on; the three slots after it are always null.
 */
suspend fun SeriesRemote.fetchEpisodes(action: String, seasonNum: String? = null): String =
    suspendCoroutineUninterceptedOrReturn<String> { SeriesRemote.fetchEpisodes(this, action, seasonNum, null, null, null, it, 0, null) }

/**
 * The arguments keep their declared order, so a caller must supply user and pass before serialKey
 * here, but after serialKey and pin in fetchSettings.
 */
suspend fun ApiService.fetchAppInfo(key: String, user: String?, pass: String?, serialKey: String?, appVersion: String?, pin: String?, appType: String?): String =
    fetchAppInfo(key, user, pass, serialKey, appVersion, pin, appType)

suspend fun ApiService.fetchSettings(key: String, serialKey: String?, pin: String?, user: String?, pass: String?, appVersion: String?, appType: String?): String =
    fetchSettings(key, serialKey, pin, user, pass, appVersion, appType)
