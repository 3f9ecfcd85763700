/*
 * Saves a set of goal-progress entries through the repository. It reads the current time from the
 * time provider once per call and passes that single value along with the whole set.
 */
package ru.calvovel.android.selvenix.domain.usecase

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class InsertSelveNixUseCase(
    private val selveNixRepository: SelveNixRepository,
    private val timeProvider: CurrentTimeProvider
) {

    suspend operator fun invoke(setOfSelveNix: Set<GoalAchieveProgress>) {
        val currentTime = timeProvider.getCurrentTime()
        selveNixRepository.insertSelveNix(setOfSelveNix, currentTime)
    }
}
