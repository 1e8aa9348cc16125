package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.HomeRepo", f = "HomeRepo.kt", l = 89, m = "setFavouritesCall")
/* compiled from: HomeRepo.kt */
public final class SetFavouritesCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeRepo repository;

    public SetFavouritesCallContinuation(HomeRepo homeRepo, Continuation continuation) {
        super(continuation);
        this.repository = homeRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the null and zero arguments are placeholders not read on
        // that path.
        this.label |= Integer.MIN_VALUE;
        return HomeRepo.setFavouritesCall(this.repository, null, 0, null, this);
    }
}
