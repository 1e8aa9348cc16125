package com.velvenor.app.ui.newLive

import app.live.channel.RepositoryHolder
import app.ui.util.SafeCall
import app.ui.util.UiUtils
import com.velvenor.app.data.model.guide.Epg
import retrofit2.HttpException
import retrofit2.await
import util.ApiResult

/** Runs a guide request and parses its encrypted answer the way app.live.channel.EpgCallback does. */
class LiveRepoGetEpg(private val request: LiveRequestGetEpg, private val holder: RepositoryHolder) {

    /**
     * A null parse result throws at !!, and safeCall turns that into Error(-1).
     */
    suspend operator fun invoke(): Epg = UiUtils.parseObject(request.call(holder).await(), Epg::class.java)!!
}

/** SafeCall for the guide request: the HTTP status (or -1 when there is none) is its error code. */
suspend fun SafeCall.safeCall(request: LiveRepoGetEpg): ApiResult<*> = try {
    ApiResult.Success(request.invoke())
} catch (e: Exception) {
    e.printStackTrace()
    // Only an HttpException carries a status. Network and parse failures report -1.
    ApiResult.Error(if (e is HttpException) e.code() else -1)
}
