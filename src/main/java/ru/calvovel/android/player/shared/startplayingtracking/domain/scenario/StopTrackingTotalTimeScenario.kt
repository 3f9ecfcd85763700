/*
 * Ends time tracking for a book by reading the current session and, only when that session is
 * started and belongs to the given book, marking it ended and then stopping the time tracker.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingStateUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StopTimeTrackerUseCase

class StopTrackingTotalTimeScenario(
    private val stopTimeTracker: StopTimeTrackerUseCase,
    private val getTrackingSessionInfoUseCase: GetTrackingSessionInfoUseCase,
    private val setTrackingStateUseCase: SetTrackingStateUseCase
) {
    operator fun invoke(bookId: Long) {
        val sessionInfo = getTrackingSessionInfoUseCase.invoke()
        // A call for another book, or for a session that is not started, leaves both the state and
        // the tracker untouched.
        if (sessionInfo.isStarted && sessionInfo.bookId == bookId) {
            setTrackingStateUseCase.invoke(bookId, isStarted = false, isEnd = true)
            stopTimeTracker.invoke()
        }
    }
}
