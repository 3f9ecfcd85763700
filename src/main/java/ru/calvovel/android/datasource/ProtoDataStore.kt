/*
 * Gives access to stored DataStorePreferences through a read flow that falls back to the default
 * instance after an IOException. Two suspend writes rebuild the current message through its
 * builder inside updateData.
 */
package ru.calvovel.android.datasource

import androidx.datastore.core.DataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.DataStorePreferences

private const val PROTOBUF_TAG = "PROTOBUF_TAG"

class ProtoDataStore(
    dataStore: DataStore<DataStorePreferences>,
    logger: Logger,
) {
    // Read errors are logged and replaced by the default preferences; other errors are rethrown
    val dataStorePreferencesFlow: Flow<DataStorePreferences> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                logger.e(PROTOBUF_TAG, "Error reading preferences with exception: $exception")
                emit(DataStorePreferences.getDefaultInstance())
            } else {
                throw exception
            }
        }

    /**
     * Exposes the constructor's DataStore, so callers can use it directly without the flow's
     * IOException fallback.
     */
    val dataStorePreferences = dataStore

    /**
     * Sets the incremental-load time to the Unix epoch string and keeps every other field of the
     * current preferences.
     */
    suspend fun resetTimeForIncrementalLoad() {
        dataStorePreferences.updateData { preferences: DataStorePreferences ->
            preferences.toBuilder()
                .setTimeForIncrementLoad("1970-01-01T00:00:00+00:00")
                .build()
        }
    }

    suspend fun update(block: DataStorePreferences.Builder.() -> DataStorePreferences.Builder) {
        dataStorePreferences.updateData { preferences: DataStorePreferences ->
            preferences.toBuilder().block().build()
        }
    }
}
