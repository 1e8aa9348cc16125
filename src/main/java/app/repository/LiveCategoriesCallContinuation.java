/*
 * Keeps the state of a suspended LiveRepo.liveCategoriesCall between resumes: three object slots,
 * the delivered result, the label and the repository. invokeSuspend saves the result, sets the
 * label's top bit while keeping its low bits, and re-enters liveCategoriesCall with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.LiveRepo", f = "LiveRepo.kt", l = {34, 39, 40, 41}, m = "liveCategoriesCall")
/* compiled from: LiveRepo.kt */
public final class LiveCategoriesCallContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final LiveRepo repository;

    public LiveCategoriesCallContinuation(LiveRepo liveRepo, Continuation continuation) {
        super(continuation);
        this.repository = liveRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LiveRepo.liveCategoriesCall(this.repository, this);
    }
}
