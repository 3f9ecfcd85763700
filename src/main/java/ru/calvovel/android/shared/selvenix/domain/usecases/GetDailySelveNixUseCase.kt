/*
 * Returns today's goal progress from the repository only when its last update falls on the current
 * day. Otherwise it resets the daily goal and fetches again. A first fetch that gives no value
 * through rightOrNull returns null at once.
 */
package ru.calvovel.android.shared.selvenix.domain.usecases

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class GetDailySelveNixUseCase(
    private val selveNixRepository: SelveNixRepository,
    private val timeUtils: TimeUtils
) {
    suspend operator fun invoke(refresh: Boolean): GoalAchieveProgressPerDay? {
        val gaProgress = selveNixRepository.getDailySelveNix(refresh).rightOrNull()
        if (gaProgress != null) {
            // progress last updated on another day is reset and loaded again
            return if (timeUtils.isCurrentDayTheSameAsTimestamp(gaProgress.lastUpdatedData)) {
                gaProgress
            } else {
                selveNixRepository.resetDailyGoal()
                // The second fetch is returned without the same-day check and is null when it
                // gives no value.
                selveNixRepository.getDailySelveNix(refresh).rightOrNull()
            }
        } else {
            return null
        }
    }
}
