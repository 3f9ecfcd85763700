/*
 * Koin definition for the PurchaseOtherAnalytics singleton. It fetches AnalyticManager from the
 * scope, ignores the parameters holder, and builds PurchaseOtherAnalyticsImpl. Resolution fails if
 * no AnalyticManager is registered.
 */
package ru.calvovel.android.purchases.analytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.analytic.manager.AnalyticManager

class PurchaseAnalyticsModulePurchaseAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> PurchaseOtherAnalyticsImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): PurchaseOtherAnalyticsImpl {
        return PurchaseOtherAnalyticsImpl(scope.get<AnalyticManager>())
    }
}
