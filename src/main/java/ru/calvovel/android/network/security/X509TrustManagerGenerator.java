/*
 * Turns certificate text into an X509TrustManager in two separate calls.
 * trustedCertificatesInputStream reshapes a comma-separated certificate string into PEM text that
 * a CertificateFactory can parse. createManagerForCertificates parses such text, stores each
 * certificate in an in-memory key store and builds a trust manager from that store.
 */
package ru.calvovel.android.network.security;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class X509TrustManagerGenerator {

    public static String trustedCertificatesInputStream(String cert) {
        String certs = cert;
        certs = call(certs);
        return certs;
    }

    private static String call(String public_cert){
        // Each comma-separated piece has every space and newline removed, which also turns the
        // markers into BEGINCERTIFICATE and ENDCERTIFICATE so the replacements below can match
        // them and restore the inner space and line breaks. For example, the begin marker, then AB
        // CD, then the end marker becomes the begin marker, a newline, ABCD, a newline, the end
        // marker and a final newline.
        final String[] cert = public_cert.split(",");
        StringBuilder builder = new StringBuilder();

        for (String one :cert) {
            one=one.replace(" ",""); //remove all spaces to reaplce space because
            //certificate only know \n  control spaces
            one=one.replace("\n", ""); //remove all \n to add only this we need
            one=one.replace("-----BEGINCERTIFICATE-----","-----BEGIN CERTIFICATE-----\n"); //start sign
            one=one.replace("-----ENDCERTIFICATE-----","\n-----END CERTIFICATE-----\n");//end sign
            builder.append(one);// add to end line
        }
        return builder.toString();
    }


    public X509TrustManager createManagerForCertificates(String certificates) throws GeneralSecurityException {

        // Put the certificates a key store.

        final char[] passwd = "password".toCharArray();
        final KeyStore keyStore;
        // Use it to build an X509 trust manager.
        final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> certs = certificateFactory.generateCertificates(new ByteArrayInputStream(certificates.getBytes()));

        // An empty parse result is rejected before any key store is made.
        if (certs.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }

        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store; entries are named by parse order,
            // so three certificates get aliases 0, 1 and 2.
            keyStore.load(null, passwd);

            int index = 0;
            for (Certificate certificate : certs) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificate);
            }

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, passwd);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            TrustManager[] trustManagers = tmf.getTrustManagers();

            // Exactly one X509 trust manager is required; any other result throws instead of
            // returning.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }

            return (X509TrustManager) trustManagers[0];
        } catch (IOException e) {
            throw new AssertionError(e); // The system has no KeyStore/KeyManager?!
        }
    }

}
