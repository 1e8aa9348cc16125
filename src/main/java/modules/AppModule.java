package modules;

import android.content.Context;

import app.network3.ClientFactory;
import app.network3.DatabaseFactory;

import com.velvenor.app.data.storage.local.db.AppDB;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/** The HTTP client for the app's single Retrofit; its body stands in app/network3/ClientFactory. */
public final class AppModule {
    public static OkHttpClient provideOkHttp() {
        return ClientFactory.createClient(CertificatePinner.DEFAULT);
    }

    /** The app's Room database; its body stands in app/network3/DatabaseFactory. */
    public static AppDB provideDatabase(Context context) {
        return DatabaseFactory.createDatabase(context);
    }
}
