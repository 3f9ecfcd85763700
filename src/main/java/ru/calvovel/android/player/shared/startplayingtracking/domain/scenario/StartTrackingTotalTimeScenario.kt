/*
 * Marks a tracking session as started and starts the total-time tracker, at most once per session.
 * The guard needs a session that is neither started nor ended and already holds this book id,
 * which StartTrackingStartupTimeScenario stores just beforehand.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingStateUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StartTimeTrackerUseCase

class StartTrackingTotalTimeScenario(
    private val startTimeTracker: StartTimeTrackerUseCase,
    private val getTrackingSessionInfoUseCase: GetTrackingSessionInfoUseCase,
    private val setTrackingStateUseCase: SetTrackingStateUseCase
) {

    operator fun invoke(bookId: Long) = with(getTrackingSessionInfoUseCase()) {
        if (!isStarted && !isEnd && this.bookId == bookId) {
            // State is marked started with isEnd false; the play result is written later when
            // tracking stops.
            setTrackingStateUseCase(
                bookId = bookId,
                isStarted = true,
                isEnd = false
            )
            // Runs after the state write, so a repeated call with the same id sees isStarted true
            // and does not start the tracker again.
            startTimeTracker()
        }
    }
}
