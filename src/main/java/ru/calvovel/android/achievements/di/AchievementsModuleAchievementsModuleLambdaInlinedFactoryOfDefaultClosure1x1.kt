/*
 * Supplies the Koin factory body that creates a fresh analytics implementation on each resolution,
 * passing it the analytic manager found in the calling scope.
 */
package ru.calvovel.android.achievements.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.achievements.analytics.AchievementsAnalyticsImpl
import ru.calvovel.android.analytic.manager.AnalyticManager

/**
 * Koin factory definition that builds [AchievementsAnalyticsImpl] from the scope's [AnalyticManager].
 */
class AchievementsModuleAchievementsModuleLambdaInlinedFactoryOfDefaultClosure1x1 :
    (Scope, ParametersHolder) -> AchievementsAnalyticsImpl {

    /**
     * Parameters passed at injection time are ignored; only the scope is used.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AchievementsAnalyticsImpl {
        val manager = scope.get<AnalyticManager>()
        return AchievementsAnalyticsImpl(manager)
    }
}
