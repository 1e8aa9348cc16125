/*
 * Keeps the state of a suspended SeriesInfoRepo.seriesInfoCall: two object slots, the delivered
 * result, the label and the repository.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.SeriesInfoRepo", f = "SeriesInfoRepo.kt", l = 34, m = "seriesInfoCall")
/* compiled from: SeriesInfoRepo.kt */
public final class SeriesInfoCallContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final SeriesInfoRepo repository;

    public SeriesInfoCallContinuation(SeriesInfoRepo seriesInfoRepo, Continuation continuation) {
        super(continuation);
        this.repository = seriesInfoRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The single argument is null, so the call gets its resume state from this object, whose
        // label now has its top bit set.
        return SeriesInfoRepo.seriesInfoCall(this.repository, null, this);
    }
}
