/*
 * Contract for adapters that apply a string and a protocol list to an SSL socket, report the
 * selected protocol, and say whether they handle a socket.
 */
package app.net.ssl;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketAdapter {
    void configureSocket(SSLSocket sslSocket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    boolean isSupported(SSLSocket sslSocket);

    boolean supportsAlpn();
}
