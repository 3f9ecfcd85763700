/*
 * Reports whether the repository already caches the synced book with the given id, with no network
 * access implied here.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository

class HasSyncedBookInCacheUseCase(
    private val syncTextAndAudioRepository: SyncTextAndAudioRepository
) {

    suspend operator fun invoke(
        syncedBookId: Long
    ) = syncTextAndAudioRepository.hasSyncedBookInCache(syncedBookId)
}
