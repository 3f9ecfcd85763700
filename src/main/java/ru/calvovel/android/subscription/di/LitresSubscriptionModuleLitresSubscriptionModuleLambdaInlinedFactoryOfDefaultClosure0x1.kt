/*
 * Builds a new LitresSubscriptionAnalyticsImpl for the factory registered under both it and
 * LitresSubscriptionAnalytics.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.subscription.analytics.LitresSubscriptionAnalyticsImpl

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> LitresSubscriptionAnalyticsImpl {
    /**
     * Both arguments come from the scope, AppAnalytics first. The parameters holder is ignored, so
     * callers cannot pass values in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LitresSubscriptionAnalyticsImpl =
        LitresSubscriptionAnalyticsImpl(scope.get<AppAnalytics>(), scope.get<AnalyticManager>())
}
