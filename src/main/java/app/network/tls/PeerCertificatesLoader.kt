/*
 * Returns the peer certificate chain as X509 certificates. If the pinner has a chain cleaner, the
 * chain is first cleaned for the hostname; otherwise it is used as given.
 */
package app.network.tls

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import okhttp3.CertificatePinner

class PeerCertificatesLoader(
    private val certificatePinner: CertificatePinner,
    private val peerCertificates: List<Certificate>,
    private val hostname: String,
) : (() -> List<X509Certificate>) {
    override fun invoke(): List<X509Certificate> {
        val cleanedPeerCertificates = certificatePinner.certificateChainCleaner
            ?.clean(peerCertificates, hostname)
            ?: peerCertificates

        // Any certificate that is not X509 makes this cast throw ClassCastException.
        return cleanedPeerCertificates.map { certificate ->
            certificate as X509Certificate
        }
    }
}
