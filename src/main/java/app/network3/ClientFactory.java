package app.network3;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class ClientFactory {

    public static OkHttpClient createClient(CertificatePinner certificatePinner) {
        Intrinsics.checkNotNullParameter(certificatePinner, "certificatePinner");
        HeaderInterceptor headerInterceptor = HeaderInterceptor.INSTANCE;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Both the connect and the read timeout get 600 seconds, which is 10 minutes.
        builder.connectTimeout(600L, unit);
        builder.readTimeout(600L, unit);
        // The header interceptor is added first in the interceptor list.
        builder.addInterceptor(headerInterceptor);
        return builder.build();
    }
}
