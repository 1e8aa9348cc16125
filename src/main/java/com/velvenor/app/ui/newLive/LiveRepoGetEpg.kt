package com.velvenor.app.ui.newLive

import app.live.channel.RepositoryHolder
import app.ui.util.UiUtils
import com.velvenor.app.data.model.guide.Epg
import retrofit2.await

/** Runs a guide request and parses its encrypted answer the way app.live.channel.EpgCallback does. */
class LiveRepoGetEpg(private val request: LiveRequestGetEpg, private val holder: RepositoryHolder) {

    suspend operator fun invoke(): Epg = UiUtils.parseObject(request.call(holder).await(), Epg::class.java)!!
}
