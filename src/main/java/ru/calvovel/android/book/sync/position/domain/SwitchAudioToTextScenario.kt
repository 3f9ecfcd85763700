package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.error.SyncTextAndAudioFailure
import ru.calvovel.android.book.sync.position.domain.error.syncTextAndAudioBusinessLogicError
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftOrNull

/**
 * Switch from audio to text book reading
 *
 * @property syncAudioAndTextBookPositionsUseCase switch position audio bookmark to text
 * @property saveSyncedTextBookBookmarkUseCase was position converted successfully, so we can save it in storage
 * @property restoreBookFromArchiveUseCase restore book from archive, if it was there
 * @property getSyncedBookUseCase get synced text and audio book by book id
 */
class SwitchAudioToTextScenario(private val syncAudioAndTextBookPositionsUseCase : SyncAudioAndTextBookPositionsUseCase,
                                private val saveSyncedTextBookBookmarkUseCase : SaveSyncedTextBookBookmarkUseCase,
                                private val restoreBookFromArchiveUseCase: RestoreBookFromArchiveUseCase,
                                private val getSyncedBookUseCase : GetSyncedBookUseCase) {
    suspend operator fun invoke(bookId: Long, audioFileIndex : Int, playingSecond : Int) : Either<SyncTextAndAudioFailure, Long> {
        // A missing synced book becomes a business-logic failure, so no conversion is attempted
        // for an unknown book id.
        val syncedBook = getSyncedBookUseCase(bookId) ?: return Either.Left(syncTextAndAudioBusinessLogicError("SyncedBook is null by $bookId id."))
        with(syncedBook.id) {
            // Conversion is keyed by the synced book's own id, not by the incoming book id.
            when (val converted = syncAudioAndTextBookPositionsUseCase(this, audioFileIndex, playingSecond)) {
                is Either.Left -> {
                    // Every conversion failure is wrapped as a network error for the caller.
                    return Either.Left(SyncTextAndAudioFailure.NetworkError(converted.value))
                }
                is Either.Right -> {
                    val textBookSyncEntity = converted.value
                    // The text book is restored from the archive before the bookmark is saved, and
                    // its result is not checked.
                    restoreBookFromArchiveUseCase(syncedBook.textArtId)
                    // Only a save failure stops the switch; its failure is returned as it is.
                    saveSyncedTextBookBookmarkUseCase(syncedBook.textArtId, textBookSyncEntity).leftOrNull()?.let {
                        return Either.Left(it)
                    }
                }
            }
        }
        // On success the caller gets the text book id to open, which is not the incoming book id.
        return Either.Right(syncedBook.textArtId)
    }
}
