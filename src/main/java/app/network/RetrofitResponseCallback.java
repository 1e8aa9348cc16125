package app.network;

import ec.p_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the whole Response on, whatever the HTTP status. Only transport failures become
 * exceptions.
 */
public final class RetrofitResponseCallback implements Callback<Object> {
    public final p_2 continuation;

    public RetrofitResponseCallback(p_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        this.continuation.L(response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        this.continuation.J(t);
    }
}
