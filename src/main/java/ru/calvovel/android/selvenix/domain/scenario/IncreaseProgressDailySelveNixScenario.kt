/*
 * Adds reading progress to the daily goal when the goal feature is set up and goal info is
 * returned without a refresh; otherwise the call does nothing.
 */
package ru.calvovel.android.selvenix.domain.scenario

import java.util.concurrent.TimeUnit
import ru.calvovel.android.selvenix.domain.usecase.GetDailySelveNixUseCase
import ru.calvovel.android.selvenix.domain.usecase.IncreaseProgressDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

class IncreaseProgressDailySelveNixScenario(
    private val getDailySelveNixUseCase: GetDailySelveNixUseCase,
    private val increaseProgressDailySelveNixUseCase: IncreaseProgressDailySelveNixUseCase,
    private val isSelveNixSetupUseCase: IsSelveNixSetupUseCase,
) {
    suspend operator fun invoke(progress: Int) {
        if (isSelveNixSetupUseCase()) {
            val goalInfo = getDailySelveNixUseCase(refresh = false)
            if (goalInfo != null) {
                // The goal's read value is taken as minutes and turned into seconds before
                // progress is added, so 5 read and 30 progress give 330; the Long sum is then
                // narrowed to Int.
                val calculatedProgress = TimeUnit.MINUTES.toSeconds(goalInfo.read.toLong()) + progress
                increaseProgressDailySelveNixUseCase(calculatedProgress.toInt())
            }
        }
    }
}
