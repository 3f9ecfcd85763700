/*
 * Exposes TimeTracker's stopTracking as one invokable call; the class and invoke are open, so both
 * can be overridden.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.player.shared.startplayingtracking.data.TimeTracker

@AllOpen
open class StopTimeTrackerUseCase(
    private val timeTracker: TimeTracker
) {
    open operator fun invoke() {
        timeTracker.stopTracking()
    }
}
