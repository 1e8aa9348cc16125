/*
 * Fetches the get_vod_info response for one VOD id through the inherited fetchSeriesList and
 * returns it parsed as a VodInfo.
 */
package app.repository

import app.data.dao.ContentDao
import com.velvenor.app.data.model.vodInfo.VodInfo
import app.network2.ApiService
import app.prefs.AppPrefs
import app.ui.util.UiUtils.parseObject

class MoviesInfoRepo(
    val retrofitApiService: ApiService,
    preferencesHelper: AppPrefs,
    val db: ContentDao
): SeriesRemote(retrofitApiService,preferencesHelper) {

    suspend fun moviesInfoRepoGetVodInfo(vodId:String):VodInfo{
        val list = fetchSeriesList("get_vod_info",null,vodId , null)
        // The !! makes a null parse result throw rather than return.
        val info = parseObject(list, VodInfo::class.java)!!
        return info
    }
}
