package series;

import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.series.SeriesViewModel;

import app.data.dao.ContentDao;
import app.scheduling.z_2;

/**
 * Coroutine body that loads the series for the view model's seriesId into selectedSeries.
 */
@qb.e_2(c = "com.velvenor.app.ui.series.SeriesViewModel$getSeriesById$1", f = "SeriesViewModel.kt", l = {}, m = "invokeSuspend")
public final  class SeriesByIdFetcher extends qb.h_2 implements vb.p_2  {
    public final SeriesViewModel viewModel;

    public SeriesByIdFetcher(SeriesViewModel viewModel, ob.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ob.d_2 a(Object obj, ob.d_2 continuation) {
        // Each continuation gets its own fresh instance bound to the same view model.
        return new SeriesByIdFetcher(this.viewModel, continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {
        return ((SeriesByIdFetcher) a((z_2) obj, (ob.d_2) obj2)).m(lb.k_2.a);
    }

    @Override
    public final Object m(Object obj) {
        Integer favorite;
        ma.p_2.s(obj);
        SeriesViewModel seriesViewModel = this.viewModel;
        ContentDao contentDao = seriesViewModel.contentDao;
        String seriesId = seriesViewModel.seriesId;
        x1.a_2.d(seriesId);
        // seriesId must be set and numeric here. selectedSeries may end up null, which the next
        // check allows for.
        seriesViewModel.selectedSeries = contentDao.getSeriesById(Integer.parseInt(seriesId));
        SeriesModel seriesModel = this.viewModel.selectedSeries;
        if (seriesModel == null) {
            favorite = null;
        } else {
            favorite = new Integer(seriesModel.getFavorite());
        }
        return lb.k_2.a;
    }
}
