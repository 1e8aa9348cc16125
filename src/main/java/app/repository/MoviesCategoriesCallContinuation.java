/*
 * Keeps the state of a suspended MoviesRepo.moviesCategoriesCall: one object slot, the delivered
 * result, the label and the repository.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.MoviesRepo", f = "MoviesRepo.kt", l = 35, m = "moviesCategoriesCall")
/* compiled from: MoviesRepo.kt */
public final class MoviesCategoriesCallContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final MoviesRepo repository;

    public MoviesCategoriesCallContinuation(MoviesRepo moviesRepo, Continuation continuation) {
        super(continuation);
        this.repository = moviesRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so label 2 becomes -2147483646 and the
        // low bits survive.
        this.label |= Integer.MIN_VALUE;
        return MoviesRepo.moviesCategoriesCall(this.repository, this);
    }
}
