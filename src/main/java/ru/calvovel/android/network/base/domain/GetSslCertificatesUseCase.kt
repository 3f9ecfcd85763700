/*
 * Thin wrapper that returns the repository's CertificateDomain for a source, adding no logic.
 */
package ru.calvovel.android.network.base.domain

class GetSslCertificatesUseCase(private val certificateRepository: CertificateRepository) {

    operator fun invoke(sslSource: SslSource): CertificateDomain {
        return certificateRepository.getCertificatesForDomain(sslSource)
    }
}
