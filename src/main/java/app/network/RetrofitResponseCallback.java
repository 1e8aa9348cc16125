/*
 * Resumes a suspended coroutine with the whole Retrofit Response whatever its status, leaving the
 * caller to check codes and bodies; only failures reported to onFailure resume with an exception.
 */
package app.network;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitResponseCallback implements Callback<Object> {
    public final CancellableContinuation continuation;

    public RetrofitResponseCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        this.continuation.resumeWith(ResultKt.createFailure(t));
    }
}
