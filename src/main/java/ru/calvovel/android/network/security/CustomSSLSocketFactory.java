/*
 * Wraps a socket factory built around one supplied trust manager and passes every socket it
 * creates through enableTlsProtocols before returning it. Each createSocket overload forwards its
 * arguments unchanged to the delegate, so connection details and cipher suites come from the
 * delegate and only the enabled protocol list is replaced.
 */
package ru.calvovel.android.network.security;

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

/**
 * CustomSSLSocketFactory
 * Созданный объект этой фабрики задействует только TLS 1.2 и TLS 1.1 протоколы
 */
public class CustomSSLSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;

    public CustomSSLSocketFactory(X509TrustManager trustManager) throws IllegalStateException, KeyManagementException {
        // OkHttp's Platform supplies the SSLContext; with no key managers no client certificate is
        // offered, the given trust manager alone judges server chains, and a null random source
        // means the default one.
        SSLContext sslContext = Platform.get().newSSLContext();
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        delegate = sslContext.getSocketFactory();
    }


    public static void enableTlsProtocols(Socket s) {

        // Sockets that are not SSLSockets pass through untouched; for SSL sockets this list
        // replaces whatever the delegate enabled, so other protocol versions are switched off.
        if (s != null && s instanceof SSLSocket) {
            ((SSLSocket) s).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
    }

    @Override
    public Socket createSocket() throws IOException {

        Socket s = delegate.createSocket();
        enableTlsProtocols(s);
        return s;
    }


    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

        // This overload layers over an existing socket s, and the new socket gets the same
        // protocol list.
        Socket result = delegate.createSocket(s, host, port, autoClose);
        enableTlsProtocols(result);
        return result;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket s = delegate.createSocket(host, port);
        enableTlsProtocols(s);
        return s;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        Socket s = delegate.createSocket(host, port, localHost, localPort);
        enableTlsProtocols(s);
        return s;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket s = delegate.createSocket(host, port);
        enableTlsProtocols(s);
        return s;
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        Socket s = delegate.createSocket(address, port, localAddress, localPort);
        enableTlsProtocols(s);
        return s;
    }
}
