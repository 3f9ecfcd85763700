/*
 * Wraps a DataStore of SslStorePreferences and keeps an in-memory copy of the latest value. At
 * construction it starts collecting the data flow in the application scope on the IO dispatcher,
 * and PreferencesCollector writes each emission into cachedSslStorePreferences. Writes go through
 * the two update overloads, which both use DataStore.updateData, so the collected flow emits the
 * result and refreshes the cache.
 */
package ru.calvovel.android.datasource

import androidx.datastore.core.DataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.SslStorePreferences

class SslCertificatesDataSource(
    dataStore: DataStore<SslStorePreferences>,
    logger: Logger,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * Null until the first emission is collected or the snapshot overload of update runs.
     */
    var cachedSslStorePreferences: SslStorePreferences? = null

    val sslStorePreferencesFlow: Flow<SslStorePreferences> =
        dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    logger.e(TAG, "Error reading preferences with exception: $exception")
                    // On a read IOException the flow emits the default instance and then
                    // completes, so later store changes no longer reach the cache.
                    emit(SslStorePreferences.getDefaultInstance())
                } else {
                    throw exception
                }
            }

    val sslStorePreferences: DataStore<SslStorePreferences> = dataStore

    init {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            sslStorePreferencesFlow.collect(PreferencesCollector(this@SslCertificatesDataSource))
        }
    }

    /**
     * Builds on the stored value; the cache changes only when the flow emits the new value.
     */
    suspend fun update(block: SslStorePreferences.Builder.() -> SslStorePreferences.Builder) {
        sslStorePreferences.updateData { sslPreferences ->
            sslPreferences
                .toBuilder()
                .block()
                .build()
        }
    }

    suspend fun update(sslStorePreferences: SslStorePreferences) {
        // Set before the write, so the cache shows the new value even if updateData has not
        // finished or fails.
        cachedSslStorePreferences = sslStorePreferences

        this.sslStorePreferences.updateData { preferences ->
            preferences.toBuilder().run {
                // Clearing first makes the lists replace the stored ones rather than append to
                // them; stored fields other than these three are kept.
                clearFoundation()
                clearDownloadBook()
                addAllFoundation(sslStorePreferences.foundationList)
                addAllDownloadBook(sslStorePreferences.downloadBookList)
                setIsEnabled(sslStorePreferences.isEnabled)
            }.build()
        }
    }

    companion object {
        private const val TAG = "PROTOBUF_TAG"
    }
}
