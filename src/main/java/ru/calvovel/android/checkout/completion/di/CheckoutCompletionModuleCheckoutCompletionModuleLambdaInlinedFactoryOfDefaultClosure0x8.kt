/*
 * Koin factory function that wraps the scope's AnalyticManager in a new
 * CheckoutCompletionAnalyticsImpl.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.impl.CheckoutCompletionAnalyticsImpl

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, CheckoutCompletionAnalyticsImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): CheckoutCompletionAnalyticsImpl {
        // The manager is resolved on each call, so its lifetime is whatever its own definition in
        // that scope gives it.
        val manager = scope.get<AnalyticManager>()
        return CheckoutCompletionAnalyticsImpl(manager)
    }
}
