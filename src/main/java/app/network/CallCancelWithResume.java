/*
 * Same check as CallCancelContinuation: when invoked with any argument, it cancels the Retrofit
 * call only if the continuation is already cancelled, and returns Unit.
 */
package app.network;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

public final class CallCancelWithResume extends Lambda implements Function1 {
    public final CancellableContinuation continuation;
    public final Call call;

    public CallCancelWithResume(CancellableContinuation continuation, Call call) {
        super(1);
        this.continuation = continuation;
        this.call = call;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is ignored; the continuation's own state decides.
        if (this.continuation.isCancelled()) {
            this.call.cancel();
        }
        return Unit.INSTANCE;
    }
}
