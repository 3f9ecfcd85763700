/*
 * Fetches the daily goal. If its lastUpdatedData is not on the current day, it resets the daily
 * goal and returns a second fetch instead.
 */
package ru.calvovel.android.selvenix.domain.usecase

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class GetDailySelveNixUseCase(
    private val selveNixRepository: SelveNixRepository,
    private val timeUtils: TimeUtils,
) {
    suspend operator fun invoke(refresh: Boolean): GoalAchieveProgressPerDay? {
        val goal = selveNixRepository.getDailySelveNix(refresh).rightOrNull()
        return when {
            // A null goal skips the date check and is returned as null.
            goal != null && !timeUtils.isCurrentDayTheSameAsTimestamp(goal.lastUpdatedData) -> {
                selveNixRepository.resetDailyGoal()
                // Returned as is, without a second date check.
                selveNixRepository.getDailySelveNix(refresh).rightOrNull()
            }
            else -> goal
        }
    }
}
