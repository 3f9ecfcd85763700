/*
 * Wraps an SSLSocketFactory whose context trusts server certificates through a single given trust
 * manager. Each createSocket overload hands the call to that internal factory and passes the
 * result through enableTlsOnSocket, which limits SSL sockets to TLSv1.1 and TLSv1.2. Cipher suite
 * queries go straight to the internal factory. The constructor must finish without exception
 * before any socket is made, since the internal factory is only set there.
 */
package ru.calvovel.android.network.catalit;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;

public class CustomSslSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory internalSslSocketFactory;

    public CustomSslSocketFactory(X509TrustManager trustManager) throws IllegalStateException, KeyManagementException {
        // OkHttp's Platform chooses the SSLContext fitting the runtime it finds.
        SSLContext context = Platform.get().newSSLContext();
        // Null key managers and random source leave those choices to the installed providers; only
        // the passed trust manager judges server certificates.
        context.init(null, new TrustManager[]{trustManager}, null);
        internalSslSocketFactory = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return internalSslSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return internalSslSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(final Socket s, final String host, final int port,
                               final boolean autoClose) throws IOException {
        // This overload layers TLS over an already connected socket, as proxies and tunnels need.
        return enableTlsOnSocket(internalSslSocketFactory.createSocket(s, host, port,
                autoClose));
    }

    @Override
    public Socket createSocket() throws IOException {
        // An unconnected socket gets its protocols set here, before any handshake.
        return enableTlsOnSocket(internalSslSocketFactory.createSocket());
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        return enableTlsOnSocket(internalSslSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final String host, final int port,
                               final InetAddress localHost, final int localPort) throws IOException {
        return enableTlsOnSocket(internalSslSocketFactory.createSocket(host, port, localHost,
                localPort));
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port)
            throws IOException {
        return enableTlsOnSocket(internalSslSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port,
                               final InetAddress localAddress, final int localPort) throws IOException {
        return enableTlsOnSocket(internalSslSocketFactory.createSocket(address, port,
                localAddress, localPort));
    }

    /**
     * Null or plain sockets come back unchanged; setEnabledProtocols throws
     * IllegalArgumentException if the platform supports neither listed version.
     */
    private Socket enableTlsOnSocket(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket)socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }
}
