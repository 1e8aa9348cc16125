package modules;

import com.squareup.moshi.Moshi;
import com.velvenor.app.utils.AppUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's Retrofit, as app/network3/ApiServiceFactory builds it (that copy stays out of the
 * build). The base URL is the content server's address (the "server" setting of
 * protocol.properties); converters in order: scalars (the encrypted String bodies), then Moshi.
 */
public final class RetrofitModule {
    public static Retrofit provideRetrofit(OkHttpClient client) {
        // Scalars comes first so String bodies pass through raw. Otherwise Moshi would try to
        // parse the encrypted text as JSON.
        return new Retrofit.Builder()
                .baseUrl(AppUtils.INSTANCE.getServerUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
                .build();
    }
}
