package modules;

import app.network2.ApiService;

import retrofit2.Retrofit;

/** The one ApiService of the process, made from the app's Retrofit. */
public final class NetworkModule {
    public static ApiService provideApiService(Retrofit retrofit) {
        // Retrofit builds the implementation from ApiService's annotations at this call.
        return retrofit.create(ApiService.class);
    }
}
