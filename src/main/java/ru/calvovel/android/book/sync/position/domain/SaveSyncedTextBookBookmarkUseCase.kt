/*
 * Persists a converted text-book position for a synced text book by passing both arguments
 * straight to the repository and returning its Either unchanged.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.entity.TextBookSyncEntity
import ru.calvovel.android.book.sync.position.domain.error.SyncTextAndAudioFailure
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository
import ru.calvovel.android.core.utils.Either

/**
 * Save [TextBookSyncEntity] by synced text book id
 */
class SaveSyncedTextBookBookmarkUseCase(private val syncTextAndAudioRepository: SyncTextAndAudioRepository) {
    /**
     * Right(Unit) means the save succeeded; failures arrive already typed as
     * SyncTextAndAudioFailure and are not remapped here.
     */
    suspend operator fun invoke(syncedTextBookId : Long, textBookSyncEntity : TextBookSyncEntity) : Either<SyncTextAndAudioFailure, Unit> =
        syncTextAndAudioRepository.saveSyncedTextBookBookmark(syncedTextBookId, textBookSyncEntity)
}
