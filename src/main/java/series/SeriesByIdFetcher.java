/*
 * Coroutine body that loads the view model's current series from the content DAO and stores it
 * back on the view model. create builds a fresh copy bound to the same view model and a new
 * continuation, and invoke runs that copy's invokeSuspend at once. The body never suspends: it
 * rethrows a failed result passed in, parses seriesId as an int, queries the DAO and writes
 * selectedSeries.
 */
package series;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.series.SeriesViewModel;

import app.data.dao.ContentDao;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.velvenor.app.ui.series.SeriesViewModel$getSeriesById$1", f = "SeriesViewModel.kt", l = {}, m = "invokeSuspend")
public final  class SeriesByIdFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SeriesViewModel viewModel;

    @SuppressWarnings("unchecked")
    public SeriesByIdFetcher(SeriesViewModel viewModel, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeriesByIdFetcher(this.viewModel, continuation);
    }

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SeriesByIdFetcher) (Continuation) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer favorite;
        ResultKt.throwOnFailure(obj);
        SeriesViewModel seriesViewModel = this.viewModel;
        ContentDao contentDao = seriesViewModel.contentDao;
        String seriesId = seriesViewModel.seriesId;
        // seriesId must be set before launch; a null value throws here, and a non-numeric one
        // makes parseInt throw NumberFormatException.
        Intrinsics.checkNotNull(seriesId);
        seriesViewModel.selectedSeries = contentDao.getSeriesById(Integer.parseInt(seriesId));
        SeriesModel seriesModel = this.viewModel.selectedSeries;
        // A series the DAO doesn't find leaves selectedSeries null; the coroutine returns Unit
        // either way.
        if (seriesModel == null) {
            favorite = null;
        } else {
            favorite = new Integer(seriesModel.getFavorite());
        }
        return Unit.INSTANCE;
    }
}
