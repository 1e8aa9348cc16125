/*
 * One-argument callback that cancels the Retrofit call when the coroutine continuation reports it
 * has been cancelled, so a cancelled suspension does not leave the request running; otherwise it
 * does nothing and returns Unit.
 */
package app.network;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

/**
 * Cancel the call when the continuation is cancelled
 */
public final class CallCancelContinuation extends Lambda implements Function1 {
    public final CancellableContinuation continuation;
    public final Call call;

    public CallCancelContinuation(CancellableContinuation continuation, Call call) {
        super(1);
        this.continuation = continuation;
        this.call = call;
    }

    @Override
    public Object invoke(Object obj) {
        if (this.continuation.isCancelled()) {
            this.call.cancel();
        }
        return Unit.INSTANCE;
    }
}
