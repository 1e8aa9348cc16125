package app.movies.ui;

import com.velvenor.app.ui.movies.MoviesViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reads the movie with the view model's selected id from the database into
 * selectedMovie, for the info screen's favourite and trailer title.
 */
@DebugMetadata(c = "com.velvenor.app.ui.movies.MoviesViewModel$getMovieById$1", f = "MoviesViewModel.kt", l = {}, m = "invokeSuspend")
public final class MoviesViewModelBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MoviesViewModel viewModel;

    @SuppressWarnings("unchecked")
    public MoviesViewModelBlock(MoviesViewModel viewModel, Continuation<? super MoviesViewModelBlock> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start builds a fresh block bound to the same view model, so no state carries from
        // one run into the next.
        return (Continuation<Unit>) (Continuation) new MoviesViewModelBlock(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Starts the body at once, with Unit as the resumed value.
        return ((MoviesViewModelBlock) (Continuation) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first if the coroutine was resumed with a failure, so no database read happens
        // then.
        ResultKt.throwOnFailure(obj);
        // The id must be set and numeric, as for the info request.
        viewModel.setSelectedMovie(viewModel.getDb().getMovieById(Integer.parseInt(viewModel.getSelectedCategoryId())));
        return Unit.INSTANCE;
    }
}
