/*
 * Turns a text reading position into the matching bookmark in the synced audio version of the same
 * book. It looks up the synced book by hub id and asks for the audio position. On success it saves
 * that bookmark, restores the book from the archive and returns it. On failure it returns a
 * SyncBookError.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SyncTextAndAudioBookPositionsScenario(
    private val updateLocalAudioBookmarkUseCase: UpdateLocalAudioBookmarkUseCase,
    private val getSyncedAudioPositionForTextUseCase: GetSyncedAudioPositionForTextUseCase,
    private val restoreBookFromArchive: RestoreBookFromArchiveUseCase,
    private val getSyncedBookUseCase: GetSyncedBookUseCase
) {

    suspend operator fun invoke(
        bookInfo: DetailedBookDomain,
        currentPosition: String
    ): Either<SyncBookError, AudioAutoBookmarkDomain> {
        // A missing synced book ends the call early with NoSyncedBookError, before any position
        // lookup.
        val synchronizedBook = getSyncedBookUseCase(bookInfo.hubId)
            ?: return Either.Left(SyncBookError.NoSyncedBookError)

        return when(val bookmarkResult = getSyncedAudioPositionForTextUseCase(bookInfo, synchronizedBook, currentPosition)) {
            is Either.Right -> {
                // The bookmark is applied before the archive restore, and the same Right value is
                // returned unchanged.
                updateLocalAudioBookmarkUseCase(bookmarkResult.value)
                restoreBookFromArchive(bookInfo.hubId)
                bookmarkResult
            }
            is Either.Left -> {
                // Only NoConnection maps to NetworkError, so callers can tell offline failures
                // apart; every other error becomes GettingPositionError.
                Either.Left(when(val error = bookmarkResult.value) {
                    is NetworkFailure.NoConnection -> SyncBookError.NetworkError(error)
                    else -> SyncBookError.GettingPositionError(error)
                })
            }
        }
    }
}
