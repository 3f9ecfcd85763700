/*
 * Resets the shared time tracker. The tracker's own reset decides what is cleared.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.player.shared.startplayingtracking.data.TimeTracker

@AllOpen
class ResetTimeTrackerUseCase(private val timeTracker: TimeTracker){
    operator fun invoke() = timeTracker.reset()
}
