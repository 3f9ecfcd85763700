/*
 * Returns whatever result the shared time tracker currently reports, passing it through unchanged.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.data.TimeTracker

class GetResultTimeTrackerUseCase(private val timeTracker: TimeTracker){
    operator fun invoke() = timeTracker.getResult()

}
