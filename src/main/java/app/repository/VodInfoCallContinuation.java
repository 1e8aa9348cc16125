package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.MoviesInfoRepo", f = "MoviesInfoRepo.kt", l = 28, m = "vodInfoCall")
/* compiled from: MoviesInfoRepo.kt */
public final class VodInfoCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MoviesInfoRepo repository;

    public VodInfoCallContinuation(MoviesInfoRepo moviesInfoRepo, Continuation continuation) {
        super(continuation);
        this.repository = moviesInfoRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the null id is not read on that path.
        this.label |= Integer.MIN_VALUE;
        return MoviesInfoRepo.vodInfoCall(this.repository, null, this);
    }
}
