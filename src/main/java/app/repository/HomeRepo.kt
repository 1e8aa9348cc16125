/*
 * Reads and writes the user's favourites and fetches trailer data through ApiService, building
 * each endpoint URL at run time with AppUtils.decode. The favourite requests are keyed by the
 * active code from AppPrefs. Every public method wraps its request in SafeCall.call, so callers
 * get a Result.
 */
package app.repository

import app.data.dao.ContentDao
import com.velvenor.app.data.model.FavouriteModel
import app.network2.ApiService
import app.prefs.AppPrefs
import app.ui.util.Result
import app.ui.util.SafeCall
import com.velvenor.app.utils.AppUtils

class HomeRepo(
    private val retrofitApiService: ApiService,
    private val preferencesHelper: AppPrefs,
    val dao: ContentDao
) {


    /* ------------------------ FAVOURITES ---------------------------------------------- */

    private suspend fun fetchFavourite(): FavouriteModel {
        val url = AppUtils.decode(
            "da3bfed389e781c366f47e9acaa6abc13d73a713805c585e932b8f9ccc1b89ca3b9e3ef40ef439ba2e2a5ccd5b70bc431ffdebbd4a165333d1ceb7255426b50adc4883198d0730a5bc5b3391b2473804"
        )
        // The !! throws when no active code is stored, so favourites can be read only after one
        // has been saved.
        val code = preferencesHelper.getActiveCode()!!
        return retrofitApiService.getFavourites(url, code)
    }

    private suspend fun pushFavourite(id: String, type: Int, ext: String): Boolean {
        val url = AppUtils.decode(
            "da3bfed389e781c366f47e9acaa6abc13d73a713805c585e932b8f9ccc1b89ca3b9e3ef40ef439ba2e2a5ccd5b70bc439fad1b61f62642ab46cc20657379ec598330c715c0d9448887b0bc80deb260f4"
        )
        // The same active-code requirement applies when writing a favourite.
        val code = preferencesHelper.getActiveCode()!!
        val response = retrofitApiService.setFavourite(url, code, id, type, ext)
        // The server reply is not inspected, so true means only that setFavourite returned without
        // throwing.
        return true
    }

    suspend fun getFavourites(): Result<FavouriteModel> = SafeCall.call {
        fetchFavourite()
    }

    suspend fun setFavourites(id: String, type: Int, ext: String): Result<Boolean> =
        SafeCall.call {
            pushFavourite(id, type, ext)
        }

    suspend fun getYoutubeTrailer(trailerKey: String) = SafeCall.call {
        retrofitApiService.getTrailer(
            AppUtils.decode(AppUtils.baseUrlKey).plus("youtubetrailer.php"), trailerKey
        )
    }

}
