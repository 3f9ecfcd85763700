/*
 * Wraps a protobuf DataStore of soft-update preferences, reading through an error-tolerant flow
 * and writing by applying caller edits to the current value.
 */
package ru.calvovel.android.datasource

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.catch
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.SoftUpdatePreferences
import java.io.IOException

class SoftUpdateDataStore(
    dataStore: DataStore<SoftUpdatePreferences>,
    logger: Logger,
) {
    // Falls back to the default preferences when the stored data can't be read
    val dataStorePreferencesFlow = dataStore.data.catch { exception ->
        if (exception is IOException) {
            logger.e("PROTOBUF_TAG", "Error reading preferences with exception: $exception")
            emit(SoftUpdatePreferences.getDefaultInstance())
        } else {
            // Anything other than an IOException, including coroutine cancellation, still reaches
            // the collector.
            throw exception
        }
    }

    val dataStorePreferences: DataStore<SoftUpdatePreferences> = dataStore

    /**
     * The block gets a builder copied from the current value and returns the builder to save;
     * updateData runs calls one at a time.
     */
    suspend fun update(block: (SoftUpdatePreferences.Builder) -> SoftUpdatePreferences.Builder){
        dataStorePreferences.updateData { currentPreferences ->
            block(currentPreferences.toBuilder()).build()
        }
    }
}
