/*
 * Adapts OkHttp's reflection-based Android TLS adapter to this package's SocketAdapter interface:
 * each call is passed to the inherited method, so the socket class given to the constructor
 * decides which sockets it handles.
 */
package app.net.ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.AndroidSocketAdapter;

/**
 * OkHttp's reflective AndroidSocketAdapter under this package's SocketAdapter hooks.
 */
public class ReflectiveSocketAdapter extends AndroidSocketAdapter implements SocketAdapter {

    public ReflectiveSocketAdapter(Class<? super SSLSocket> sslSocketClass) {
        super(sslSocketClass);
    }

    @Override
    public void configureSocket(SSLSocket sslSocket, String str, List<? extends Protocol> list) {
        configureTlsExtensions(sslSocket, str, list);
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return matchesSocket(sslSocket);
    }

    /**
     * ALPN is reported as supported for every socket, without asking the socket.
     */
    @Override
    public boolean supportsAlpn() {
        return true;
    }
}
