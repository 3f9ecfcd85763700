/*
 * Forwards a book card trial-open event for the given book id to the interested-art-view
 * repository, suspending until the repository call finishes.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.bookcard.domain.repository.UserInterestedArtViewRepository

class TrackBookCardTrialOpenUseCase(
    private val userInterestedArtViewRepository: UserInterestedArtViewRepository,
) {
    suspend operator fun invoke(bookId: Long) {
        userInterestedArtViewRepository.trackBookCardTrialOpen(bookId)
    }
}
