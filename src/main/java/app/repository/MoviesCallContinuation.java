/*
 * Keeps the state of a suspended MoviesRepo.moviesCall: three object slots, the delivered result,
 * the label and the repository. On resume, invokeSuspend saves the result and re-enters moviesCall
 * with null for both arguments and itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.MoviesRepo", f = "MoviesRepo.kt", l = 57, m = "moviesCall")
/* compiled from: MoviesRepo.kt */
public final class MoviesCallContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MoviesRepo repository;

    public MoviesCallContinuation(MoviesRepo moviesRepo, Continuation continuation) {
        super(continuation);
        this.repository = moviesRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MoviesRepo.moviesCall(this.repository, null, null, this);
    }
}
