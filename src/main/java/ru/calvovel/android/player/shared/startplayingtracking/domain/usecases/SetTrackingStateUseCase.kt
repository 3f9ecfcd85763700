/*
 * Sets the started and ended flags of the shared tracking session in TrackerStateRepository, but
 * only when the call names the session's own book; a null session book or a different id returns
 * without writing.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.TrackerStateRepository

@AllOpen
open class SetTrackingStateUseCase (
    private val trackerStateRepository: TrackerStateRepository
) {
    open operator fun invoke(bookId: Long, isStarted: Boolean, isEnd: Boolean) {
        val currentBookId = trackerStateRepository.trackerSessionInfo.bookId
        if (currentBookId == null || currentBookId != bookId) {
            return
        }

        val newSessionInfo = trackerStateRepository.trackerSessionInfo.copy(
            isStarted = isStarted,
            isEnd = isEnd
        )

        trackerStateRepository.trackerSessionInfo = newSessionInfo
    }
}
