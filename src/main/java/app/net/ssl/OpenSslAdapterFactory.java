package app.net.ssl;

import androidx.lifecycle.a0_2;

import javax.net.ssl.SSLSocket;

/**
 * Accepts sockets whose class lives under the given package prefix.
 */
public final class OpenSslAdapterFactory implements DelegatingSocketAdapter.AdapterFactory {

    public final String packagePrefix;

    public OpenSslAdapterFactory(String str) {
        this.packagePrefix = str;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        x1.a_2.f(sslSocket, "sslSocket");
        String name = sslSocket.getClass().getName();
        // The appended dot makes the prefix match whole package segments. "com.x" matches
        // "com.x.Impl" but not "com.xy.Impl".
        return dc.h_2.v(name, this.packagePrefix + ".", false, 2);
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException {
        x1.a_2.f(sslSocket, "sslSocket");
        ReflectiveSocketAdapter.Companion companion = ReflectiveSocketAdapter.Companion;
        Class socketClass = sslSocket.getClass();
        Class cls = socketClass;
        // Walk up the class hierarchy until the OpenSSLSocketImpl class is reached
        while (!x1.a_2.a(cls.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                String message = a0_2.a("No OpenSSLSocketImpl superclass of socket of type ", socketClass);
                throw new AssertionError(message);
            }
        }
        x1.a_2.d(cls);
        return new ReflectiveSocketAdapter(cls);
    }
}
