/*
 * Supplies the pinned certificates and the pinning switch for each SSL source, and saves new ones.
 * Reads come from an in-memory copy of the stored SSL preferences if one is set, or else from the
 * store's first emitted value. Each stored entry is Base64-decoded to text. Updates write the
 * in-memory copy first and then persist the same values, so later reads see the new set.
 */
package ru.calvovel.android.network.base.data

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.datasource.SslCertificatesDataSource
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.base.domain.CertificateDomain
import ru.calvovel.android.network.base.domain.CertificateRepository
import ru.calvovel.android.network.base.domain.SslSource
import ru.calvovel.android.proto.proto.SslStorePreferences

@OptIn(ExperimentalEncodingApi::class)
class CertificateRepositoryImpl(
    private val sslCertificatesDataSource: SslCertificatesDataSource,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val preferences: BaseLTPreferences,
    private val logger: Logger
) : CertificateRepository {
    /**
     * Entries that fail to decode are logged and dropped, so the result can be shorter than the
     * input. For example, three inputs with one malformed give two certificates.
     */
    private fun decodeCertificates(
        certificates: List<String>,
        logger: Logger
    ) = certificates.mapNotNull { encodedCert ->
        try {
            Base64.decode(encodedCert).toString(Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            logger.d(e, "Error on handling parsing")
            null
        }
    }

    override fun getCertificatesForDomain(domainName: SslSource): CertificateDomain {
        val sslPreferences =
            sslCertificatesDataSource.cachedSslStorePreferences ?: runBlocking {
                sslCertificatesDataSource.sslStorePreferences.data.first()
            }

        // Pinning is off when a debug build overrides it or the app runs in read-free mode
        val isEnabled =
            if (appConfigurationProvider.buildType().isDebuggable &&
                preferences.getBoolean("ru.calvovel.android.ldand_44271", false) ||
                appConfigurationProvider.getAppConfiguration().isReadFree
            ) {
                false
            } else {
                sslPreferences.isEnabled
            }

        val certList =
            when (domainName) {
                SslSource.FOUNDATION -> decodeCertificates(sslPreferences.foundationList, logger)
                SslSource.DOWNLOAD -> decodeCertificates(sslPreferences.downloadBookList, logger)
            }

        return CertificateDomain(
            certificates = certList,
            isEnabled = isEnabled
        )
    }

    override suspend fun updateCertificates(
        certificates: Map<SslSource, List<String>>,
        isEnabled: Boolean
    ) {
        // The current stored lists fill in any source that is missing from the map.
        val currentPreferences = sslCertificatesDataSource.sslStorePreferencesFlow.first()

        val newPreferences = SslStorePreferences.newBuilder().apply {
            // A source absent from the map keeps its stored list, while an empty list present in
            // the map replaces it with nothing.
            addAllFoundation(certificates[SslSource.FOUNDATION] ?: currentPreferences.foundationList)
            addAllDownloadBook(certificates[SslSource.DOWNLOAD] ?: currentPreferences.downloadBookList)
            setIsEnabled(isEnabled)
        }.build()
        // The in-memory copy is set before the store write, so reads get the new values even if
        // that write has not finished or fails.
        sslCertificatesDataSource.cachedSslStorePreferences = newPreferences
        sslCertificatesDataSource.sslStorePreferences.updateData { current ->
            current.toBuilder().apply {
                // Clearing first makes the new lists replace the stored ones instead of being
                // appended to them.
                clearFoundation()
                clearDownloadBook()
                addAllFoundation(newPreferences.foundationList)
                addAllDownloadBook(newPreferences.downloadBookList)
                setIsEnabled(newPreferences.isEnabled)
            }.build()
        }
    }
}
