/*
 * Builds the free-period dialog analytics over AnalyticManager. It is registered only under its
 * concrete type, with no bind.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.subscription.analytics.FreePeriodDialogAnalytics

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> FreePeriodDialogAnalytics {
    /**
     * Parameters are ignored, and each request builds a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FreePeriodDialogAnalytics =
        FreePeriodDialogAnalytics(scope.get<AnalyticManager>())
}
