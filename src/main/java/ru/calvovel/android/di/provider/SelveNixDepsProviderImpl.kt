/*
 * Serves both the my-books and the player modules from one object by forwarding each call to a
 * SelveNix use case or scenario. Reading progress fetches the daily and then the yearly goal, both
 * with the same refresh flag, and combines them into a set. The other methods only trigger a
 * reset, a daily progress increase or the loading of this year's read book ids.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress
import ru.calvovel.android.core.models.selvenix.GoalNone
import ru.calvovel.android.playerx.interaction.dependency.PlayerSelveNixDependencyProvider
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressDailySelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.scenario.ResetSelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.LoadReadBookIdsForCurrentYearUseCase
import ru.calvovel.android.user.mybooks.domain.provider.MyBooksDependencyProvider

class SelveNixDepsProviderImpl(
    private val getDailySelveNixUseCase: GetOrResetDailySelveNixUseCase,
    private val getYearlySelveNixUseCase: GetYearlySelveNixUseCase,
    private val increaseProgressDailySelveNixScenario: IncreaseProgressDailySelveNixScenario,
    private val loadReadBookIdsForCurrentYearUseCase: LoadReadBookIdsForCurrentYearUseCase,
    private val resetSelveNixScenario: ResetSelveNixScenario,
) : MyBooksDependencyProvider, PlayerSelveNixDependencyProvider {
    override suspend fun provideResetSelveNix() {
        resetSelveNixScenario()
    }

    override suspend fun provideSelveNixProgress(refresh: Boolean): Set<GoalAchieveProgress> {
        val day = getDailySelveNixUseCase(refresh)
        // Both lookups run, in this order, before the null check. For example, a daily goal with a
        // null yearly goal yields a set holding only GoalNone, not a set with just the daily goal.
        val year = getYearlySelveNixUseCase(refresh)
        // Both goals are required; otherwise report that no goal is set
        return if (day != null && year != null) setOf(day, year) else setOf(GoalNone)
    }

    override suspend fun increaseSelveNix(seconds: Int) {
        increaseProgressDailySelveNixScenario(seconds)
    }

    override suspend fun provideLoadingFinishedBooksIdsInCurrentYear() {
        loadReadBookIdsForCurrentYearUseCase()
    }
}
