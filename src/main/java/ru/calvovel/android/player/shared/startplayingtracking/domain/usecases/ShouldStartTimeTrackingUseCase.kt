/*
 * Returns true only when the session is not yet started and holds either no book or a different
 * book than the one passed.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.TrackerStateRepository

class ShouldStartTimeTrackingUseCase(
    private val trackerStateRepository: TrackerStateRepository
) {
    operator fun invoke(bookId: Long): Boolean {
        val currentBookId = trackerStateRepository.trackerSessionInfo.bookId
        return (currentBookId == null || currentBookId != bookId)
                && !trackerStateRepository.trackerSessionInfo.isStarted
    }
}
