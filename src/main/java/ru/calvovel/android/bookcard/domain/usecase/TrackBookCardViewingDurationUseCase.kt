/*
 * Reports how long a book card was viewed, but only when the time equals one of three thresholds:
 * 2, 8 or 30. Any other value is dropped without a repository call.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.bookcard.domain.repository.UserInterestedArtViewRepository
import ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationEnum

class TrackBookCardViewingDurationUseCase(
    private val userInterestedArtViewRepository: UserInterestedArtViewRepository,
) {
    suspend operator fun invoke(bookId: Long, viewingTime: Long) {
        // Matching is exact equality, not a range. A viewingTime of 9 maps to null rather than
        // SECONDS_8, so callers must pass the threshold value itself.
        val duration = when (viewingTime) {
            BOOK_CARD_2_SEC_TIME -> BookCardViewingDurationEnum.SECONDS_2
            BOOK_CARD_8_SEC_TIME -> BookCardViewingDurationEnum.SECONDS_8
            BOOK_CARD_30_SEC_TIME -> BookCardViewingDurationEnum.SECONDS_30
            else -> null
        }
        if (duration != null) {
            userInterestedArtViewRepository.trackBookCardViewingDuration(bookId, duration)
        }
    }

    companion object {
        @Deprecated("")
        const val BOOK_CARD_2_SEC_TIME = 2L

        @Deprecated("")
        const val BOOK_CARD_8_SEC_TIME = 8L

        @Deprecated("")
        const val BOOK_CARD_30_SEC_TIME = 30L
    }
}
