/*
 * Creates a CheckoutCompletionAnalyticsImpl for the Koin factory, wired to the scope's
 * AnalyticManager; injected parameters are not read.
 */
package ru.calvovel.android.paper.orderdone.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.impl.CheckoutCompletionAnalyticsImpl

class WelvoViaDoneModuleWelvoViaDoneModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, CheckoutCompletionAnalyticsImpl> {
    /**
     * Because the module registers this as a factory, each injection gets its own analytics
     * instance.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = CheckoutCompletionAnalyticsImpl(scope.get<AnalyticManager>())
}
