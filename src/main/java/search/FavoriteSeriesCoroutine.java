/*
 * Suspend lambda that saves a series marked as favourite from search. It first writes the series'
 * favourite flag and favourite category to the local database through updateSeriesOrder by series
 * id, then sends that id to the server as type "series". invoke builds a fresh instance through
 * create and starts it. label keeps the step reached, so resuming after the server call does not
 * repeat the database write.
 */
package search;

import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.search.SearchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Saves a series picked as a favourite in search: its favourite flag and category, then
 * the server's favourite list.
 */
public final class FavoriteSeriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    public final SeriesModel series;
    /**
     * 0 before the first step and 1 once the server call has been started; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public FavoriteSeriesCoroutine(SearchViewModel viewModel, SeriesModel series, Continuation<? super FavoriteSeriesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.series = series;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteSeriesCoroutine(this.viewModel, this.series, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new copy, so label starts at 0 for every call.
        return ((FavoriteSeriesCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.viewModel.db.updateSeriesOrder(this.series.getSeriesId(), this.series.getFavorite(), this.series.getFav_cat_id());
                this.label = 1;
                Object result = this.viewModel.homeRepo.setFavourites("series", 1, String.valueOf(this.series.getSeriesId()), this);
                // If the server call suspends, the marker is passed up and the coroutine later
                // resumes here with label 1; otherwise it finishes at once.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                // Reached on resume after setFavourites: a failed result is rethrown, and a
                // successful one is discarded.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
