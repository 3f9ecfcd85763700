/*
 * Replaces the repository's serial art ID to version cache with each emitted map, where a version
 * may be null.
 */
package ru.calvovel.android.playerx.data.repository

import kotlinx.coroutines.flow.FlowCollector

class SerialArtIdToVersionCollector(private val impl: BookmarkPlayerXRepositoryImpl) :
    FlowCollector<Map<Long, Long?>> {
    override suspend fun emit(value: Map<Long, Long?>) {
        // Clearing before copying removes serials absent from the new map, and null versions are
        // stored as they are.
        impl.localCacheSerialArtIdToVersion.clear()
        impl.localCacheSerialArtIdToVersion.putAll(value)
    }
}
