package app.network3;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {


    public static final HeaderInterceptor INSTANCE;

    static {
        HeaderInterceptor instance = new HeaderInterceptor();
        INSTANCE = instance;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // A new request is built from this one's url, method, headers, body and tags, and that
        // new request is passed on.
        Request request = chain.request();
        Objects.requireNonNull(request);
        HttpUrl url = request.url();
        Request.Builder builder = request.newBuilder();
        Headers.Builder headers = request.headers().newBuilder();


        // Every outgoing request carries Accept: application/json.
        headers.add("Accept", "application/json");

        // Without an Accept-Language header the request falls back to "ar"
        if (request.header("Accept-Language") == null) {
            String language = request.header("Accept-Language");
            headers.add("Accept-Language", language == null ? "ar" : language);
        }
        if (url != null) {
            Headers headerValues = headers.build();
            return chain.proceed(builder.headers(headerValues).build());
        }
        // This is reached only when the request has no URL.
        throw new IllegalStateException("url == null".toString());
    }
}
