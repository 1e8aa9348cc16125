package app.network3;

import app.network2.ApiService;

import com.squareup.moshi.Moshi;
import com.velvenor.app.utils.AppUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceFactory {

    public static ApiService createService(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        // Every call on the returned ApiService goes through Retrofit's proxy.
        ApiService proxy = createRetrofit(client).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(proxy, "Builder()\n            .b…itApiService::class.java)");
        return proxy;
    }

    /**
     * The base URL is the content server's address (the "server" setting); it must end in "/".
     * Converters in order: scalars (the encrypted String bodies), then Moshi (the plain JSON ones).
     */
    public static Retrofit createRetrofit(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Moshi moshi = new Moshi.Builder().build();
        return new Retrofit.Builder()
                .baseUrl(AppUtils.INSTANCE.getServerUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build();
    }
}
