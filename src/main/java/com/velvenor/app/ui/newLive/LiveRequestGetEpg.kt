package com.velvenor.app.ui.newLive

import app.live.channel.RepositoryHolder
import com.velvenor.app.utils.AppUtils
import retrofit2.Call

/** The guide request for one channel, sent through the content API's one Call<String> method. */
class LiveRequestGetEpg(val channelId: String) {

    /**
     * Every text argument but the app code is encoded. The last two parameters are sent as null.
     */
    fun call(holder: RepositoryHolder): Call<String> = holder.seriesService.registerUserCall(
        AppUtils.INSTANCE.getAppCode(),
        AppUtils.encode(holder.channelService.getUserName()),
        AppUtils.encode(holder.channelService.getPassword()),
        AppUtils.encode("get_simple_data_table"),
        AppUtils.encode(channelId),
        null,
        null
    )
}
