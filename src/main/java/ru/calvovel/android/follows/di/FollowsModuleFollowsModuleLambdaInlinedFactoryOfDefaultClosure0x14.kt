/*
 * Koin definition function that builds FollowsAnalyticsImpl on top of an AnalyticManager resolved
 * from the scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.follows.analytics.FollowsAnalyticsImpl

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder, FollowsAnalyticsImpl> {
    /**
     * AnalyticManager comes from outside followsModule, and get throws if no module provides it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): FollowsAnalyticsImpl = FollowsAnalyticsImpl(scope.get<AnalyticManager>())
}
