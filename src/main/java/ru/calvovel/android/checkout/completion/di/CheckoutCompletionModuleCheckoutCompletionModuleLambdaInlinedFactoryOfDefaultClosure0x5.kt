/*
 * A Koin factory definition that builds a CheckoutCompletionAnalyticsImpl on top of the resolved
 * AnalyticManager.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.impl.CheckoutCompletionAnalyticsImpl

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> CheckoutCompletionAnalyticsImpl {
    /**
     * The concrete implementation type is registered, so Koin binds the definition to that class,
     * not to an interface.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CheckoutCompletionAnalyticsImpl =
        CheckoutCompletionAnalyticsImpl(scope.get<AnalyticManager>())
}
