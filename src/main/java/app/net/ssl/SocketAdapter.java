package app.net.ssl;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import kc.b0_2;

/**
 * Hooks for configuring TLS on SSLSocket types that isSupported accepts.
 */
public interface SocketAdapter {
    void configureSocket(SSLSocket sslSocket, String str, List<? extends b0_2> list) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    boolean isSupported(SSLSocket sslSocket);

    boolean supportsAlpn();
}
