/*
 * Builds a ready-to-use ApiService on top of the given client. It parses a fixed base URL and
 * assembles converter and call adapter lists, then wraps them with the client and a callback
 * executor in a b0_2 object. It then checks that neither ApiService nor any interface it extends
 * declares type parameters. The result is a dynamic proxy that hands every interface call to an
 * ad.a0_2 handler built from that b0_2.
 */
package app.network3;

import app.coroutines.b0_2;
import app.coroutines.e_2;
import app.coroutines.g_2;
import app.coroutines.q_2;
import app.coroutines.u_2;

import app.network2.ApiService;

import cd.k_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kc.a0_2;
import kc.w_2;

import x1.Intrinsics;

import ya.y_2;

public final class ApiServiceFactory implements kb.a_2 {

    public static ApiService createService(a0_2 client) {
        Intrinsics.f(client, "client");
        u_2 platform = u_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Intrinsics.f("https://www.google.com/", "$this$toHttpUrl");
        w_2.a_2 builder = new w_2.a_2();
        builder.d(null, "https://www.google.com/");
        w_2 baseUrl = builder.a();
        // Only a base whose last entry in g is the empty string is accepted; any other base fails
        // here, before any factory is created.
        if (!"".equals(baseUrl.g.get(baseUrl.g.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new k_2());
        y_2.a_2 jsonBuilder = new y_2.a_2();
        y_2 client2 = new y_2(jsonBuilder);
        converterFactories.add(new bd.a_2(client2, false, false, false));
        callAdapterFactories.add(new m9.c_2(null));
        Executor callbackExecutor = platform.a();
        // The copied list keeps m9.c_2 first. After it come e_2.a, only when platform.a is set,
        // and then the default g_2 bound to the callback executor.
        List callAdapterFactories2 = new ArrayList(callAdapterFactories);
        g_2 defaultCallAdapterFactory = new g_2(callbackExecutor);
        callAdapterFactories2.addAll(platform.a ? Arrays.asList(e_2.a, defaultCallAdapterFactory) : Collections.singletonList(defaultCallAdapterFactory));
        // The capacity counts the ad.a_2 entry placed first, the two factories added above, and
        // q_2.a when platform.a is set. For example, 1 + 2 + 1 gives 4.
        List converterFactories2 = new ArrayList(1 + converterFactories.size() + (platform.a ? 1 : 0));
        converterFactories2.add(new ad.a_2());
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.a ? Collections.singletonList(q_2.a) : Collections.emptyList());
        // Both lists are wrapped unmodifiable, so b0_2 receives factory lists that cannot be
        // changed through these references.
        b0_2 service = new b0_2(client, baseUrl, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories2), callbackExecutor, false);
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // This is a breadth-first walk over ApiService and every interface it extends, since each
        // dequeued interface queues its own parents. A generic parent at any depth is therefore
        // reported, with ApiService named in the message.
        ArrayDeque done = new ArrayDeque(1);
        done.add(ApiService.class);
        while (!done.isEmpty()) {
            Class clas = (Class) done.removeFirst();
            if (clas.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(clas.getName());
                if (clas != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(done, clas.getInterfaces());
        }
        // When service.f is set, the selected methods are passed to service.b here, before the
        // proxy is created.
        if (service.f) {
            {
                u_2 platform2 = u_2.c;
                for (Method method : ApiService.class.getDeclaredMethods()) {
                    // Static methods are always skipped, while default methods are skipped only
                    // when platform2.a is set.
                    if (!(platform2.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        service.b(method);
                    }
                }
            }
        }
        Object proxy = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new ad.a0_2(service, ApiService.class));
        Intrinsics.e(proxy, "Builder()\n            .b…itApiService::class.java)");
        return (ApiService) proxy;


    }
}
