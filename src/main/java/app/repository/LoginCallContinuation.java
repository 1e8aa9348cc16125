/*
 * Keeps the state of a suspended AuthRepo.loginCall: the delivered result, the label and the
 * repository. On resume, invokeSuspend saves the result and re-enters loginCall with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.AuthRepo", f = "AuthRepo.kt", l = 29, m = "loginCall")
/* compiled from: AuthRepo.kt */
public final class LoginCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepo repository;

    public LoginCallContinuation(AuthRepo authRepo, Continuation continuation) {
        super(continuation);
        this.repository = authRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All five arguments go in as null, so only this object brings state back.
        return AuthRepo.loginCall(this.repository, null, null, null, null, null, this);
    }
}
