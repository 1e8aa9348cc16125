/*
 * Fetches series info for the view model's seriesId through SafeCall and publishes the result to
 * uiState. A non-null value becomes Success, a successful null becomes Empty, and a failure
 * becomes Error with the localized connection message.
 */
package series

import com.maxottactive.app.R
import com.velvenor.app.MyApp
import com.velvenor.app.ui.series.SeriesViewModel

import app.repository.SeriesInfoRepoGetSeriesInfo
import app.ui.util.Result
import app.ui.util.SafeCall
import app.ui.util.UiState

suspend fun LaunchSeriesJob(viewModel: SeriesViewModel){

    // seriesId!! throws if no id was set before this job runs.
    SafeCall(SeriesInfoRepoGetSeriesInfo(viewModel.episodesRepo, viewModel.seriesId!!)).also { result ->
        when (result) {
            is Result.Success -> {
                // seriesInfo is assigned before the null check, so a null result also clears
                // earlier info.
                viewModel.seriesInfo = result.value

                if (result.value!=null) {
                    viewModel.uiState.value = UiState.Success(result.value)
                }else{
                    viewModel.uiState.value = UiState.Empty.INSTANCE
                }
            }

            is Result.Error -> {
                viewModel.uiState.value=UiState.Error(MyApp.getInstance().getString(R.string.connection_error))
            }
        }
    }

}
