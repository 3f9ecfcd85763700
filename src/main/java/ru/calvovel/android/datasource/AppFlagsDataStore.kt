/*
 * Wraps a proto DataStore of app flags: readers collect a flow that survives read errors, and
 * writers pass builder edits to update.
 */
package ru.calvovel.android.datasource

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.AppFlagsPreferences
import java.io.IOException

class AppFlagsDataStore(
	dataStore: DataStore<AppFlagsPreferences>,
	logger: Logger,
) {
	// Read failures fall back to the default preferences; other errors are rethrown
	val dataStorePreferencesFlow: Flow<AppFlagsPreferences> =
		dataStore.data.catch { exception ->
			if (exception is IOException) {
				logger.e("PROTOBUF_TAG", "Error reading preferences with exception: $exception")
				// After the default is emitted, the flow completes instead of retrying, so later
				// writes reach this collector only if it collects again.
				emit(AppFlagsPreferences.getDefaultInstance())
			} else {
				throw exception
			}
		}

	val dataStorePreferences: DataStore<AppFlagsPreferences> = dataStore

	/**
	 * The block edits a builder copied from the current stored value, and updateData stores the
	 * built result as one read-modify-write step.
	 */
	suspend fun update(block: AppFlagsPreferences.Builder.() -> AppFlagsPreferences.Builder) {
		dataStorePreferences.updateData { preferences ->
			preferences.toBuilder().block().build()
		}
	}
}
