/*
 * TLS socket factory for the MQTT connection that trusts the CA certificate the app ships
 * (res/raw/ca, given as a stream through SocketFactoryOptions). The certificate is read as X.509
 * into an empty key store, a trust manager is made from that store, and every factory method
 * delegates to the socket factory of a TLS context built on it.
 */
package com.valvatec.common.mqtt;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 信任自带 CA 证书的 SSLSocketFactory
 */
public class MySSLSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory mFactory;

    public MySSLSocketFactory(SocketFactoryOptions options) throws IOException, GeneralSecurityException {
        Certificate ca;
        try (InputStream caInputStream = options.caInputStream) {
            ca = CertificateFactory.getInstance("X.509").generateCertificate(caInputStream);
        }
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);

        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        mFactory = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return mFactory.createSocket();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return mFactory.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return mFactory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return mFactory.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return mFactory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return mFactory.createSocket(address, port, localAddress, localPort);
    }

    /**
     * 证书配置
     */
    public static class SocketFactoryOptions {
        private InputStream caInputStream;

        public SocketFactoryOptions withCaInputStream(InputStream stream) {
            caInputStream = stream;
            return this;
        }
    }
}
