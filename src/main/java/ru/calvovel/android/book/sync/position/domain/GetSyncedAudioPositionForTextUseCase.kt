/*
 * Asks the repository for the audio position that matches a position in the text edition, using
 * the book card and its synchronization pair. The result is an Either: the left side is a
 * NetworkFailure and the right side is an audio auto-bookmark. The position string is passed
 * through unparsed.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.model.SynchronizationDomain
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetSyncedAudioPositionForTextUseCase(
    private val syncTextAudioBookRepository: SyncTextAndAudioRepository
) {

    /**
     * No checks are made here, so callers must handle both sides of the Either.
     */
    suspend operator fun invoke(
        bookInfo: DetailedBookDomain,
        syncedBook: SynchronizationDomain,
        currentPosition: String
    ): Either<NetworkFailure, AudioAutoBookmarkDomain> =
        syncTextAudioBookRepository.getSyncedAudioPosition(bookInfo, syncedBook, currentPosition)
}
