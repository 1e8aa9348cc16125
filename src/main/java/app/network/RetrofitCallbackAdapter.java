package app.network;

import ec.p_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Resumes the continuation with the body of a successful response. Non-2xx responses and transport
 * failures resume it with an exception instead.
 */
public final class RetrofitCallbackAdapter implements Callback<Object> {
    public final p_2 continuation;

    public RetrofitCallbackAdapter(p_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            p_2 deferred = this.continuation;
            Object obj = response.body();
            if (obj != null) {
                deferred.L(obj);
                return;
            } else {
                // A successful response with a null body is rejected by throwing, not passed on as
                // a value.
                throw new NullPointerException();
            }
        }
        this.continuation.J(new HttpException(response));
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        this.continuation.J(t);
    }
}
