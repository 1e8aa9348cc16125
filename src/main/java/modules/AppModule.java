package modules;

import app.network3.ClientFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/** The HTTP client for the app's single Retrofit; its body stands in app/network3/ClientFactory. */
public final class AppModule {
    public static OkHttpClient provideOkHttp() {
        return ClientFactory.createClient(CertificatePinner.DEFAULT);
    }
}
