package modules;

import android.content.Context;

import com.velvenor.app.data.storage.local.db.AppDB;

import app.network3.DatabaseFactory;
import app.network3.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client for the app's single Retrofit, as app/network3/ClientFactory builds it (that copy
 * stays out of the build): 600 s connect and read timeouts, the header interceptor first.
 */
public final class AppModule {
    public static OkHttpClient provideOkHttp() {
        // 600 s allows very slow answers. The interceptor runs once per call, before the network
        // work.
        return new OkHttpClient.Builder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor.INSTANCE)
                .build();
    }

    /** The app's Room database, "mediaApp", as app/network3/DatabaseFactory builds it. */
    public static AppDB provideDatabase(Context context) {
        return DatabaseFactory.createDatabase(context);
    }
}
