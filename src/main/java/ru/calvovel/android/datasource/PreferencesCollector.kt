/*
 * Collects each SslStorePreferences emission by storing it in the data source's
 * cachedSslStorePreferences, keeping the cache equal to the latest value.
 */
package ru.calvovel.android.datasource

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.proto.proto.SslStorePreferences

internal class PreferencesCollector(
    private val source: SslCertificatesDataSource
) : FlowCollector<SslStorePreferences> {
    override suspend fun emit(value: SslStorePreferences) {
        source.cachedSslStorePreferences = value
    }
}
