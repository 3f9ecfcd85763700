package ru.calvovel.android.book.sync.position.domain.error

import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Failures of text and audio sync, split into network errors and save errors.
 */
sealed class SyncTextAndAudioFailure {
    data class NetworkError(
        val networkFailure: NetworkFailure
    ) : SyncTextAndAudioFailure()

    /**
     * Carries the exception thrown while saving the book.
     */
    data class SaveBookError(
        val exception: Throwable
    ) : SyncTextAndAudioFailure()

    /**
     * A sync precondition failed (for example no synced book is stored); there may be no exception.
     */
    data class BusinessLogicError(
        val exception: Throwable?
    ) : SyncTextAndAudioFailure()
}
