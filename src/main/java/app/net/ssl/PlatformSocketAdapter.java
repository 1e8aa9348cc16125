/*
 * Specialises ReflectiveSocketAdapter, passing only the socket class to the parent constructor;
 * the nested Companion has no members of its own.
 */
package app.net.ssl;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.DefaultConstructorMarker;
import javax.net.ssl.SSLSocketFactory;

public final class PlatformSocketAdapter extends ReflectiveSocketAdapter {
    public static final Companion Companion = new Companion(null);

    public PlatformSocketAdapter(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramsClass) throws NoSuchMethodException {
        super(sslSocketClass);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
