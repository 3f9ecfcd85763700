/*
 * Forwards download progress to the tracker only while a tracking session is started for the same
 * book; progress for another book, or arriving before the session starts, is dropped.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetProgressDownloadTimeTrackerUseCase

internal class SetProgressDownloadTimeTrackerScenario(
    private val setProgressDownloadTimeTrackerUseCase: SetProgressDownloadTimeTrackerUseCase,
    private val getTrackingSessionInfoUseCase: GetTrackingSessionInfoUseCase,
) {
    operator fun invoke(bookId: Long, progress: Long, total: Long) = with(getTrackingSessionInfoUseCase()) {
        // Session info is read once per call; this.bookId is the session's id, while a bare bookId
        // here resolves to the parameter.
        if (isStarted && this.bookId == bookId) {
            setProgressDownloadTimeTrackerUseCase(
                progress = progress,
                total = total
            )
        }
    }
}
