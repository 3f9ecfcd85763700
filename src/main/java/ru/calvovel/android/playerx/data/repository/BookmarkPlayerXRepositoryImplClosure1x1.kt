/*
 * Replaces the repository's book-to-position-version cache with each emitted map.
 */
package ru.calvovel.android.playerx.data.repository

import kotlinx.coroutines.flow.FlowCollector

class BookmarkPlayerXRepositoryImplClosure1x1(private val impl: BookmarkPlayerXRepositoryImpl) : FlowCollector<Map<Long, Long>> {
    override suspend fun emit(value: Map<Long, Long>) {
        // Clearing first drops books missing from the latest map, so the cache mirrors only the
        // last emission.
        impl.localCacheBookIdToBookPositionVersion.clear()
        impl.localCacheBookIdToBookPositionVersion.putAll(value)
    }
}
