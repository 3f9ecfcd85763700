/*
 * Clears the whole start-of-playback tracking session in one call: the session book id is set to
 * null with the flag false, then each of the four trackers is reset in turn.
 * StopTrackingStartupTimeScenario runs it as its last step, after results are posted.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import ru.calvovel.android.player.shared.startplayingtracking.data.Logger
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.ResetTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingBookIdUseCase

/**
 * The four reset fields share one type, so which tracker each one clears depends entirely on how
 * they are wired at construction.
 */
class ResetAllTimeTrackersScenario(
    private val setTrackingBookIdUseCase: SetTrackingBookIdUseCase,
    private val resetTotalTimeTrackerUseCase: ResetTimeTrackerUseCase,
    private val resetChangingBookTimeTrackerUseCase: ResetTimeTrackerUseCase,
    private val resetDownloadBookFileInfoTrackerUseCase: ResetTimeTrackerUseCase,
    private val resetDownloadBookFileTrackerUseCase: ResetTimeTrackerUseCase,
    private val logger: Logger,
) {
    operator fun invoke() {
        logger.log("ResetAllTimeTrackersScenario reset")
        setTrackingBookIdUseCase.invoke(null, false)
        resetTotalTimeTrackerUseCase.invoke()
        resetChangingBookTimeTrackerUseCase.invoke()
        resetDownloadBookFileInfoTrackerUseCase.invoke()
        resetDownloadBookFileTrackerUseCase.invoke()
    }
}
