/*
 * Stops the injected time tracker only when a started session is tracking the given id; the
 * parameter is named hubId but is compared against the session's bookId.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StopTimeTrackerUseCase

class StopTrackingTimeScenario(
    private val stopTimeTracker: StopTimeTrackerUseCase,
    private val getTrackingSessionInfoUseCase: GetTrackingSessionInfoUseCase
) {

    operator fun invoke(hubId: Long) = with(getTrackingSessionInfoUseCase()) {
        if (isStarted && this.bookId == hubId) {
            stopTimeTracker()
        }
    }
}
