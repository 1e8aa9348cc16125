/*
 * Keeps the state of a suspended SeriesRepo.seriesCall: three object slots, the delivered result,
 * the label and the repository.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.SeriesRepo", f = "SeriesRepo.kt", l = {30, 38}, m = "seriesCall")
/* compiled from: SeriesRepo.kt */
public final class SeriesCallContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final SeriesRepo repository;

    public SeriesCallContinuation(SeriesRepo seriesRepo, Continuation continuation) {
        super(continuation);
        this.repository = seriesRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is saved before the label's top bit is set and seriesCall is re-entered with
        // null arguments, so all resume state travels through this object.
        this.label |= Integer.MIN_VALUE;
        return SeriesRepo.seriesCall(this.repository, null, null, this);
    }
}
