/*
 * Keeps the state a suspended HomeRepo.favouritesCall needs when it resumes: the delivered value,
 * the label and the repository it runs on. On each resume, invokeSuspend saves the value and calls
 * favouritesCall again, passing this object as its continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.HomeRepo", f = "HomeRepo.kt", l = 75, m = "favouritesCall")
/* compiled from: HomeRepo.kt */
public final class FavouritesCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeRepo repository;

    public FavouritesCallContinuation(HomeRepo homeRepo, Continuation continuation) {
        super(continuation);
        this.repository = homeRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeRepo.favouritesCall(this.repository, this);
    }
}
