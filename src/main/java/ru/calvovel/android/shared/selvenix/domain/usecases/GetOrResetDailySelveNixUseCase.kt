/*
 * Returns the daily progress record, first resetting the daily goal when the stored record was
 * last updated on a different day than today, then reading it again.
 */
package ru.calvovel.android.shared.selvenix.domain.usecases

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class GetOrResetDailySelveNixUseCase(
    private val selveNixRepository: SelveNixRepository,
    private val timeUtils: TimeUtils
) {
    suspend operator fun invoke(refresh: Boolean): GoalAchieveProgressPerDay? {
        val dailySelveNix = selveNixRepository.getDailySelveNix(refresh).rightOrNull()

        return if (dailySelveNix == null  || timeUtils.isCurrentDayTheSameAsTimestamp(dailySelveNix.lastUpdatedData)) {
            dailySelveNix
        } else {
            selveNixRepository.resetDailyGoal()
            // Re-reads with the same refresh flag; a failed read yields null and the day is not
            // checked again.
            selveNixRepository.getDailySelveNix(refresh).rightOrNull()
        }
    }
}
