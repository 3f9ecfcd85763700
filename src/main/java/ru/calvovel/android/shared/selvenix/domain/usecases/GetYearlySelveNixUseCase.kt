/*
 * Returns the yearly progress record, first resetting the yearly goal when its last update falls
 * in a different year than the current one, then reading it again.
 */
package ru.calvovel.android.shared.selvenix.domain.usecases

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class GetYearlySelveNixUseCase(
    private val selveNixRepository: SelveNixRepository,
    private val timeUtils: TimeUtils
) {
    suspend operator fun invoke(refresh: Boolean): GoalAchieveProgressPerYear? {
        val yearlyGoal = selveNixRepository.getYearlySelveNix(refresh).rightOrNull()

        // A failed read gives null, which is returned without any reset because there is no
        // timestamp to compare.
        return if (yearlyGoal == null  || timeUtils.isCurrentYearTheSameAsTimestamp(yearlyGoal.lastUpdatedData)) {
            yearlyGoal
        } else {
            selveNixRepository.resetYearlyGoal()
            selveNixRepository.getYearlySelveNix(refresh).rightOrNull()
        }
    }
}
