package ru.calvovel.android.mybooks.data

import ru.calvovel.android.proto.proto.DataStorePreferences

// Stores the time of the last incremental load in the preferences.
internal class SetLastReloadTimeUpdate(
    private val time: String
) : suspend (DataStorePreferences) -> DataStorePreferences {
    /**
     * Builds a new preferences message from the given one, so every field except the
     * incremental-load time is carried over unchanged.
     */
    override suspend fun invoke(t: DataStorePreferences): DataStorePreferences =
        t.toBuilder().setTimeForIncrementLoad(this.time).build()
}
