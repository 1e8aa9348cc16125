/*
 * Builds an a0_2 client and returns it. The builder's s and t fields get two 600-second values
 * from lc.c_2.b under the label "timeout". HeaderInterceptor.INSTANCE and a wc.a_2 interceptor
 * with its level set to NONE are added to builder.c in that order. The supplied certificate pinner
 * is set as well.
 */
package app.network3;

import java.util.concurrent.TimeUnit;

import kc.a0_2;
import kc.h_2;

import x1.Intrinsics;

public final class ClientFactory implements kb.a_2 {

    public static a0_2 createClient(h_2 certificatePinner) {
        Intrinsics.f(certificatePinner, "certificatePinner");
        HeaderInterceptor headerInterceptor = HeaderInterceptor.INSTANCE;
        wc.a_2 loggingInterceptor = new wc.a_2(null, 1);
        wc.a_2.a_3 level = wc.a_2.a_3.NONE;
        Intrinsics.f(level, "<set-?>");
        loggingInterceptor.b = level;
        a0_2.a_2 builder = new a0_2.a_2();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.f(unit, "unit");
        builder.s = lc.c_2.b("timeout", 600L, unit);
        Intrinsics.f(unit, "unit");
        builder.t = lc.c_2.b("timeout", 600L, unit);
        Intrinsics.f(headerInterceptor, "interceptor");
        builder.c.add(headerInterceptor);
        Intrinsics.f(loggingInterceptor, "interceptor");
        builder.c.add(loggingInterceptor);
        // The supplied pinner goes on the builder, so each HTTPS connection is checked against it.
        builder.certificatePinner(certificatePinner);
        return new a0_2(builder);
    }
}
