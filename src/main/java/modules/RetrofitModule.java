package modules;

import app.network3.ApiServiceFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** The app's Retrofit; its body stands in app/network3/ApiServiceFactory. */
public final class RetrofitModule {
    public static Retrofit provideRetrofit(OkHttpClient client) {
        return ApiServiceFactory.createRetrofit(client);
    }
}
