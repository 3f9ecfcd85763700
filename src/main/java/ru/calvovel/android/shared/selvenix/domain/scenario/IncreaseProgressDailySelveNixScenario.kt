/*
 * Adds progress to the daily goal in a guarded order. Nothing happens unless goal tracking is set
 * up. Next, the daily goal is fetched or reset without a refresh. The progress is passed on only
 * if that step yields a goal.
 */
package ru.calvovel.android.shared.selvenix.domain.scenario

import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IncreaseProgressDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

class IncreaseProgressDailySelveNixScenario(private val getOrResetDailySelveNixUseCase: GetOrResetDailySelveNixUseCase,
                                            private val increaseProgressDailySelveNixUseCase: IncreaseProgressDailySelveNixUseCase,
                                            private val isSelveNixSetupUseCase: IsSelveNixSetupUseCase) {
    suspend operator fun invoke(progress: Int) {
        if (!isSelveNixSetupUseCase()) {
            return
        }
        val goal = getOrResetDailySelveNixUseCase(false) ?: return
        // The progress is forwarded unchanged, while the yearly scenario passes a summed total.
        increaseProgressDailySelveNixUseCase(progress)
    }
}
