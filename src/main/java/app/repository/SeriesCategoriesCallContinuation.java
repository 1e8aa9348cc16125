/*
 * Keeps the state of a suspended SeriesRepo.SeriesCategoriesCall: one object slot, the delivered
 * result, the label and the repository. On resume, invokeSuspend saves the result, sets the
 * label's top bit and calls SeriesCategoriesCall again with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.SeriesRepo", f = "SeriesRepo.kt", l = 136, m = "SeriesCategoriesCall")
/* compiled from: SeriesRepo.kt */
public final class SeriesCategoriesCallContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final SeriesRepo repository;

    public SeriesCategoriesCallContinuation(SeriesRepo seriesRepo, Continuation continuation) {
        super(continuation);
        this.repository = seriesRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SeriesRepo.SeriesCategoriesCall(this.repository, this);
    }
}
