/*
 * Koin factory body that builds CheckoutCompletionAnalyticsImpl and resolves its single dependency
 * from the scope.
 */
package ru.calvovel.android.checkout.parts.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.impl.CheckoutCompletionAnalyticsImpl

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x5 : ((Scope, ParametersHolder) -> CheckoutCompletionAnalyticsImpl) {
    /**
     * The parameters holder is ignored, so callers cannot supply the dependency themselves. It
     * must come from a definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutCompletionAnalyticsImpl {
        return CheckoutCompletionAnalyticsImpl(scope.get())
    }
}
