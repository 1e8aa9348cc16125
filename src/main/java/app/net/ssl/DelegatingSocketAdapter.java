/*
 * Routes SSL socket configuration and negotiated-protocol lookup to an adapter built by a factory.
 * isSupported only asks the factory whether a socket matches. configureSocket and
 * getSelectedProtocol both go through findDelegate and do nothing, or return null, when it yields
 * no adapter. The delegate field is the shared state, and findDelegate sets it while synchronized
 * on this object.
 */
package app.net.ssl;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;

public final class DelegatingSocketAdapter implements SocketAdapter {

    public final AdapterFactory factory;
    /**
     * Stays null until findDelegate meets a socket the factory matches.
     */
    public SocketAdapter delegate;

    public interface AdapterFactory {
        SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException;

        boolean matchesSocket(SSLSocket sslSocket);
    }

    public DelegatingSocketAdapter(AdapterFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "socketAdapterFactory");
        this.factory = factory;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter findDelegate = findDelegate(sslSocket);
        if (findDelegate != null) {
            return findDelegate.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return this.factory.matchesSocket(sslSocket);
    }

    @Override
    public void configureSocket(SSLSocket sslSocket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException {
        SocketAdapter findDelegate = findDelegate(sslSocket);
        if (findDelegate != null) {
            findDelegate.configureSocket(sslSocket, str, list);
        }
    }

    @Override
    public boolean supportsAlpn() {
        return true;
    }

    // The delegate is created once, from the first socket the factory matches
    public final synchronized SocketAdapter findDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        // Once set, the delegate is returned for any later socket, even one matchesSocket would
        // reject; before that, a non-matching socket gets null.
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
        }
        return this.delegate;
    }
}
