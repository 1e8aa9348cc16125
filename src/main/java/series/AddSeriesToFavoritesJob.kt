package series

import com.velvenor.app.data.model.series.SeriesModel
import com.velvenor.app.ui.series.SeriesViewModel

suspend fun AddSeriesToFavoritesJob(viewModel: SeriesViewModel, series :SeriesModel){
    // Throws if seriesId is null. The local database is updated before the remote favourites call.
    viewModel.contentDao.updateSeriesOrder(series.seriesId!!, series.favorite, series.fav_cat_id)
    viewModel.homeRepo.setFavourites("series", 1, series.seriesId.toString())
}

suspend fun removeSeriesFromFavorites(viewModel: SeriesViewModel, series :SeriesModel){
    // The caller has already cleared the flag; 0 is what the database and the server get.
    viewModel.contentDao.updateSeriesOrder(series.seriesId!!, series.favorite, series.fav_cat_id)
    viewModel.homeRepo.setFavourites("series", 0, series.seriesId.toString())
}
