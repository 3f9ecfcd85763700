/*
 * Koin definition for the PurchaseAnalytics singleton. It takes AnalyticManager from the scope,
 * ignores the parameters holder, and builds PurchaseAnalyticsImpl. Koin's get throws if no
 * AnalyticManager is registered.
 */
package ru.calvovel.android.purchases.analytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.analytic.manager.AnalyticManager

class PurchaseAnalyticsModulePurchaseAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PurchaseAnalyticsImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): PurchaseAnalyticsImpl {
        return PurchaseAnalyticsImpl(scope.get<AnalyticManager>())
    }
}
