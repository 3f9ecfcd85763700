/*
 * Starts the injected time tracker, but only while a session is already started for the same book.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StartTimeTrackerUseCase

class StartTrackingTimeScenario(
    private val startTimeTracker: StartTimeTrackerUseCase,
    private val getTrackingSessionInfoUseCase: GetTrackingSessionInfoUseCase
) {

    operator fun invoke(bookId: Long) = with(getTrackingSessionInfoUseCase()) {
        // Example: with a started session for book 7, invoke(7) starts the tracker; invoke(8), or
        // any call before the session starts, does nothing.
        if (isStarted && this.bookId == bookId) {
            startTimeTracker()
        }
    }
}
