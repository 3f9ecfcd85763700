/*
 * Holds debug crash preferences in a proto DataStore, with a read flow that swallows every
 * upstream error and builder-based updates.
 */
package ru.calvovel.android.datasource

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.DebugCrashPreferences

class DebugCrashDataStore(
    dataStoreDelegate: DataStore<DebugCrashPreferences>,
    logger: Logger,
) {
    // Any read failure falls back to the default preferences
    val dataStoreFlow: Flow<DebugCrashPreferences> = dataStoreDelegate.data.catch { exception ->
        logger.e("PROTOBUF_TAG", "Error reading debug crash preferences: $exception")
        // Emitting the default ends the flow, so this collector sees no later changes.
        emit(DebugCrashPreferences.getDefaultInstance())
    }

    val dataStore: DataStore<DebugCrashPreferences> = dataStoreDelegate

    /**
     * The block receives a builder of the current value, and its built result replaces the stored
     * preferences.
     */
    suspend fun update(block: DebugCrashPreferences.Builder.() -> DebugCrashPreferences.Builder) {
        dataStore.updateData { preferences ->
            preferences.toBuilder().block().build()
        }
    }
}
