/*
 * Resumes a suspended coroutine from Retrofit's asynchronous callback with the decoded body, or
 * with an exception for a null body, a non-2xx status or a failed call.
 */
package app.network;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class RetrofitCallbackAdapter implements Callback<Object> {
    public final CancellableContinuation continuation;

    public RetrofitCallbackAdapter(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // isSuccessful covers codes 200 to 299; a 404, for example, skips this block and resumes
        // with an HttpException that carries the response.
        if (response.isSuccessful()) {
            CancellableContinuation deferred = this.continuation;
            Object obj = response.body();
            if (obj != null) {
                deferred.resumeWith(obj);
                return;
            } else {
                // A successful response with a null body is rejected with an exception, not passed on as
                // a value.
                deferred.resumeWith(ResultKt.createFailure(new NullPointerException()));
                return;
            }
        }
        this.continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Network and conversion errors arrive here and are thrown from the suspended call when it
        // resumes.
        this.continuation.resumeWith(ResultKt.createFailure(t));
    }
}
