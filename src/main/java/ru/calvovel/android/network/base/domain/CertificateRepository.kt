/*
 * Reads certificates per SslSource and, from a suspend call, stores a per-source map under one
 * shared enabled flag.
 */
package ru.calvovel.android.network.base.domain

interface CertificateRepository {

    fun getCertificatesForDomain(domainName: SslSource): CertificateDomain

    suspend fun updateCertificates(certificates: Map<SslSource, List<String>>, isEnabled: Boolean)
}
