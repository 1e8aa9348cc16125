/*
 * Matches SSL sockets whose class sits under a configured package prefix and builds a
 * ReflectiveSocketAdapter for them. create starts at the socket's own class and climbs
 * superclasses to the first one whose simple name is OpenSSLSocketImpl, then hands that class to
 * the adapter.
 */
package app.net.ssl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import javax.net.ssl.SSLSocket;

public final class OpenSslAdapterFactory implements DelegatingSocketAdapter.AdapterFactory {

    public final String packagePrefix;

    public OpenSslAdapterFactory(String str) {
        this.packagePrefix = str;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        String name = sslSocket.getClass().getName();
        // The appended dot stops a prefix such as com.x from matching a class in com.xy, and the
        // comparison is case-sensitive: com.x.Foo matches, com.xy.Foo does not.
        return StringsKt.startsWith(name, this.packagePrefix + ".", false);
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        ReflectiveSocketAdapter.Companion companion = ReflectiveSocketAdapter.Companion;
        Class socketClass = sslSocket.getClass();
        Class cls = socketClass;
        // Walk up the class hierarchy until the OpenSSLSocketImpl class is reached
        while (!Intrinsics.areEqual(cls.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                String message = "No OpenSSLSocketImpl superclass of socket of type " + socketClass;
                throw new AssertionError(message);
            }
        }
        Intrinsics.checkNotNull(cls);
        return new ReflectiveSocketAdapter(cls);
    }
}
