package series

import app.ui.util.Result
import com.velvenor.app.ui.series.SeriesViewModel

// Reads the favourite series ids, then loads the category's series from the server into the
// database. A failed read gives an empty id list, a missing favlist null.
suspend fun CategoryRefreshTask(viewModel: SeriesViewModel, categoryId: String) {
    val fav = viewModel.homeRepo.getFavourites()
    val ids = when (fav) {
        is Result.Success -> fav.value.favlist?.series
        else -> emptyList()
    }
    // ids may be null (no favlist) or empty (failed read), and both go to getSeries as they are.
    viewModel.seriesRepo.getSeries(ids, categoryId)
}
