/*
 * Opens a start-up tracking session for a book when the gate use case allows it: the book id and
 * sync flag are stored first, then the total-time tracker is started.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingBookIdUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.ShouldStartTimeTrackingUseCase

class StartTrackingStartupTimeScenario(
    private val shouldStartTimeTrackingUseCase: ShouldStartTimeTrackingUseCase,
    private val setTrackingBookIdUseCase: SetTrackingBookIdUseCase,
    private val startTrackingTotalTimeScenario: StartTrackingTotalTimeScenario,
) {

    operator fun invoke(bookId: Long, isFromSynchro: Boolean) {
        if (shouldStartTimeTrackingUseCase(bookId)) {
            // Must come first, because the next call only starts when the stored session book id
            // equals bookId and the session is neither started nor ended.
            setTrackingBookIdUseCase(bookId, isFromSynchro)
            startTrackingTotalTimeScenario(bookId)
        }
    }
}
