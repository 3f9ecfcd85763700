/*
 * Always clears the daily goal; near year end it also clears yearly progress and the saved
 * read-book ids.
 */
package ru.calvovel.android.selvenix.domain.scenario

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class ResetSelveNixScenario(
    private val selveNixRepository: SelveNixRepository,
    private val preferences: LTPreferences,
    private val timeUtils: TimeUtils,
) {
    suspend operator fun invoke() {
        selveNixRepository.resetDailyGoal()
        // Runs only when isMoreThanOneDayUntilNextYear returns false.
        if (!timeUtils.isMoreThanOneDayUntilNextYear()) {
            selveNixRepository.resetYearlyGoal()
            // This is the key that LoadReadBookIdsForCurrentYearUseCase fills.
            preferences.remove("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL")
        }
    }
}
