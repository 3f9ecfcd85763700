/*
 * Wraps a proto DataStore of preferences. Reads go through a flow that recovers from read
 * failures. Writes go through the exposed store, such as the reset of the incremental-load time.
 */
package ru.calvovel.android.repository

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.DataStorePreferences
import java.io.IOException

class DataStoreRepository(
    dataStore: DataStore<DataStorePreferences>,
    logger: Logger,
) {
    companion object {
        const val TAG = "PROTOBUF_TAG"
    }

    // Read errors fall back to default preferences; other errors are rethrown
    val dataStorePreferencesFlow: Flow<DataStorePreferences> = dataStore.data.catch { exception ->
        if (exception is IOException) {
            logger.e(TAG, "Error reading preferences with exception: $exception")
            emit(DataStorePreferences.getDefaultInstance())
        } else {
            throw exception
        }
    }

    /**
     * This is the same store the flow reads from, so updates made here reach
     * dataStorePreferencesFlow subscribers.
     */
    val dataStorePreferences: DataStore<DataStorePreferences> = dataStore

    suspend fun resetTimeForIncrementalLoad() {
        dataStorePreferences.updateData {
            // toBuilder keeps every other preference and changes only this timestamp, which is set
            // to the Unix epoch start.
            it.toBuilder()
                .setTimeForIncrementLoad("1970-01-01T00:00:00+00:00")
                .build()
        }
    }
}
