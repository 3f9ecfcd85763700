/*
 * Suspend function object that returns a copy of the given preferences with the incremental load
 * time set to the stored string.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import ru.calvovel.android.proto.proto.DataStorePreferences

internal class MyBooksRemoteDataSourceSetLastReloadTimeClosure1x1(
    private val time: String
) : suspend (DataStorePreferences) -> DataStorePreferences {
    override suspend fun invoke(prefs: DataStorePreferences): DataStorePreferences = prefs
        .toBuilder()
        .setTimeForIncrementLoad(time)
        .build()
}
