/*
 * Wraps a DataStore that holds the last authorisation type. Reads go through a flow that logs
 * IOExceptions and then ends without a value. Writes apply a builder block to the stored value.
 * getLastAuthoriseType reads only the first value of that flow.
 */
package ru.calvovel.android.datasource

import androidx.datastore.core.DataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.LastAuthoriseTypePreference

class LastAuthoriseDataStore(
    val dataStore: DataStore<LastAuthoriseTypePreference>,
    private val logger: Logger
) {
    // Read errors are logged and end the flow without a value; other errors are rethrown
    val dataStoreFlow: Flow<LastAuthoriseTypePreference> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                logger.e(TAG, "Error reading preferences with exception: $exception")
            } else {
                throw exception
            }
        }

    suspend fun getLastAuthoriseType(): LastAuthoriseTypePreference? {
        // Returns null when the flow ends empty, which happens after a logged IOException.
        return dataStoreFlow.firstOrNull()
    }

    /**
     * The block gets a builder copied from the current value and must return a builder; updateData
     * stores the built result.
     */
    suspend fun update(block: LastAuthoriseTypePreference.Builder.() -> LastAuthoriseTypePreference.Builder) {
        dataStore.updateData { preferences: LastAuthoriseTypePreference ->
            preferences.toBuilder().block().build()
        }
    }

    private companion object {
        private const val TAG = "LAST_AUTHORISE_DATA_STORE"
    }
}
