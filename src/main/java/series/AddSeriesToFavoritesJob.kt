package series

import com.velvenor.app.data.model.series.SeriesModel
import com.velvenor.app.ui.series.SeriesViewModel

suspend fun AddSeriesToFavoritesJob(viewModel: SeriesViewModel, series :SeriesModel){
    // Throws if seriesId is null. The local database is updated before the remote favourites call.
    viewModel.db.updateSeriesOrder(series.seriesId!!, series.favorite, series.fav_cat_id)
    viewModel.homeRepo.setFavourites("series", 1, series.seriesId.toString())
}
