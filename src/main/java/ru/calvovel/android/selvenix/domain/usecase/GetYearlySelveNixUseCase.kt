/*
 * Fetches the yearly goal. If its lastUpdatedData is not in the current year, it resets the yearly
 * goal and returns a second fetch instead.
 */
package ru.calvovel.android.selvenix.domain.usecase

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class GetYearlySelveNixUseCase(
    private val selveNixRepository: SelveNixRepository,
    private val timeUtils: TimeUtils
) {
    suspend operator fun invoke(refresh: Boolean): GoalAchieveProgressPerYear? {
        val goal = selveNixRepository.getYearlySelveNix(refresh).rightOrNull()
        return when {
            // A null goal skips the year check and is returned as null.
            goal != null && !timeUtils.isCurrentYearTheSameAsTimestamp(goal.lastUpdatedData) -> {
                selveNixRepository.resetYearlyGoal()
                // Returned as is, without a second year check.
                selveNixRepository.getYearlySelveNix(refresh).rightOrNull()
            }
            else -> goal
        }
    }
}
