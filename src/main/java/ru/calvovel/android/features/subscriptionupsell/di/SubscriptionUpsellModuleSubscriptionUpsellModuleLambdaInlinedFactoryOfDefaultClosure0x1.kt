/*
 * Koin definition function for the upsell analytics factory: each call fetches AnalyticManager
 * from the given scope with no qualifier or parameters and wraps it in a new
 * SubscriptionUpsellAnalyticsImpl, ignoring the passed parameters holder.
 */
package ru.calvovel.android.features.subscriptionupsell.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.features.subscriptionupsell.analytics.SubscriptionUpsellAnalyticsImpl

class SubscriptionUpsellModuleSubscriptionUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SubscriptionUpsellAnalyticsImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscriptionUpsellAnalyticsImpl {
        val manager: AnalyticManager = scope.get(AnalyticManager::class, null, null)
        return SubscriptionUpsellAnalyticsImpl(manager)
    }
}
