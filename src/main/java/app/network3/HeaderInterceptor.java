package app.network3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kc.c0_2;
import kc.f0_2;
import kc.g0_2;
import kc.v_2;
import kc.w_2;
import kc.x_2;

import mb.m_2;

import pc.g_2;

import x1.Intrinsics;

public final class HeaderInterceptor implements x_2 {


    public static final HeaderInterceptor INSTANCE;

    static {
        HeaderInterceptor instance = new HeaderInterceptor();
        INSTANCE = instance;
    }

    @Override
    public final g0_2 a(x_2.a_2 chain) {
        g_2 gr = (g_2) chain;


        // A new request is built from this one's url, method, headers, body and tag map, and that
        // new request is passed on.
        c0_2 request = gr.f;
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        w_2 url = request.b;
        String method = request.c;
        f0_2 body = request.e;
        Map map;
        if (request.f.isEmpty()) {
            map = new LinkedHashMap();
        } else {
            Map map2 = request.f;
            Intrinsics.f(map2, "<this>");
            map = new LinkedHashMap(map2);
        }
        v_2.a_2 headers = request.d.f();


        // Every outgoing request carries Accept: application/json.
        headers.a("Accept", "application/json");

        // Without an Accept-Language header the request falls back to "ar"
        if (gr.f.b("Accept-Language") == null) {
            String language = gr.f.b("Accept-Language");
            headers.a("Accept-Language", language == null ? "ar" : language);
        }
        if (url != null) {
            v_2 headerValues = headers.c();
            byte[] emptyBytes = lc.c_2.a;
            Map map3;
            if (map.isEmpty()) {
                // An empty tag map becomes m_2.e instead of a new unmodifiable wrapper. Insertion
                // order is kept otherwise.
                map3 = m_2.e;
            } else {
                map3 = Collections.unmodifiableMap(new LinkedHashMap(map));
                Intrinsics.e(map3, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            return gr.c(new c0_2(url, method, headerValues, body, map3));
        }
        // This is reached only when the request has no URL.
        throw new IllegalStateException("url == null".toString());
    }
}
