/*
 * Keeps the state of a suspended AuthRepo.loginActiveCall: the delivered result, the label and the
 * repository. On resume, invokeSuspend saves the result and re-enters loginActiveCall with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.velvenor.app.repository.AuthRepo", f = "AuthRepo.kt", l = 51, m = "loginActiveCall")
/* compiled from: AuthRepo.kt */
public final class LoginActiveCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepo repository;

    public LoginActiveCallContinuation(AuthRepo authRepo, Continuation continuation) {
        super(continuation);
        this.repository = authRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 becomes -2147483647, because the top bit is set and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return AuthRepo.loginActiveCall(this.repository, null, null, null, null, this);
    }
}
