/*
 * Fetches the details of one stream and turns the outcome into UI state. A non-null result also
 * posts the selected movie's category to the search query, a null result posts Empty, and a
 * failure posts a connection-error message.
 */
package app.movies.ui

import com.maxottactive.app.R
import com.velvenor.app.MyApp
import com.velvenor.app.data.model.vodInfo.VodInfo
import com.velvenor.app.ui.movies.MoviesViewModel
import app.ui.util.Result
import app.ui.util.SafeCall
import app.ui.util.UiState

// Loads the details of the selected stream and publishes them as UI state.
internal suspend fun MoviesViewModel.loadVodInfo() {
    // selectedCategoryId must be non-null here; the movies observer sets it to a stream id before
    // details are requested.
    val res = SafeCall { seriesRepository.moviesInfoRepoGetVodInfo(selectedCategoryId!!) }
    when (res) {
        is Result.Success<*> -> {
            val r = res.value as VodInfo?
            vodInfo = r
            if (r != null) {
                // This posts only when a movie is selected and it has a category id.
                selectedMovie?.categoryId?.let { searchQuery.postValue(it) }
                state.postValue(UiState.Success(r))
            } else {
                state.postValue(UiState.Empty.INSTANCE)
            }
        }
        is Result.Error -> {
            state.postValue(UiState.Error(MyApp.getInstance().getString(R.string.connection_error)))
        }
        else -> {}
    }
}
