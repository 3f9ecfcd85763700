/*
 * Builds a SubscriptionPlanChangeAnalyticsImpl for the factory that is also bound to
 * SubscriptionPlanChangeAnalytics.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.subscription.analytics.SubscriptionPlanChangeAnalyticsImpl

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    (Scope, ParametersHolder) -> SubscriptionPlanChangeAnalyticsImpl {
    /**
     * Takes only AnalyticManager from the scope and ignores passed parameters, so each request
     * gets a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionPlanChangeAnalyticsImpl =
        SubscriptionPlanChangeAnalyticsImpl(
            scope.get<AnalyticManager>()
        )
}
