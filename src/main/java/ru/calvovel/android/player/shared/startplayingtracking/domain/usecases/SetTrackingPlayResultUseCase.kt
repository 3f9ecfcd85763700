/*
 * Records whether playback actually started for the book of the current tracking session, by
 * rewriting the repository's shared session info with a SUCCESS or ERROR play result. A call for
 * any other book, or while the session has no book, leaves the session as it is.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerPlayResult
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerSessionInfo
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.TrackerStateRepository

class SetTrackingPlayResultUseCase(
    private val trackerStateRepository: TrackerStateRepository
) {
    operator fun invoke(bookId: Long, playSuccessfullyStarted: Boolean) {
        val currentBookId = trackerStateRepository.trackerSessionInfo.bookId
        if (currentBookId == null || currentBookId != bookId) {
            return
        }

        val resultStatus = if (playSuccessfullyStarted) {
            TrackerPlayResult.SUCCESS
        } else {
            TrackerPlayResult.ERROR
        }

        // copy keeps every other session field, so only playResult changes.
        val newSessionInfo: TrackerSessionInfo = trackerStateRepository.trackerSessionInfo.copy(
            playResult = resultStatus
        )

        trackerStateRepository.trackerSessionInfo = newSessionInfo
    }
}
