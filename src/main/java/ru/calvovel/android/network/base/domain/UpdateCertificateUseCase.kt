/*
 * Suspending wrapper that passes a per-source certificate map and one enabled flag straight to the
 * repository.
 */
package ru.calvovel.android.network.base.domain

class UpdateCertificateUseCase(private val certificateRepository: CertificateRepository) {
    suspend operator fun invoke(certificates: Map<SslSource, List<String>>, isEnabled: Boolean) {
        certificateRepository.updateCertificates(certificates, isEnabled)
    }
}
