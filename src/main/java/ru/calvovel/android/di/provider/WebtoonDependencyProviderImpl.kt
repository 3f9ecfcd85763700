/*
 * Lets the webtoon module add to the daily SelveNix goal by passing its progress value unchanged
 * to the same scenario type that the player provider calls with seconds.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressDailySelveNixScenario
import ru.calvovel.android.webtoon.di.WebtoonDependencyProvider

class WebtoonDependencyProviderImpl(
    private val increaseProgressDailySelveNixScenario: IncreaseProgressDailySelveNixScenario,
) : WebtoonDependencyProvider {
    override suspend fun increaseDailySelveNix(progress: Int) {
        increaseProgressDailySelveNixScenario.invoke(progress)
    }
}
