/*
 * A Koin definition function that builds a new WebSiteLitresPaymentReducer on each call. The
 * reducer's two dependencies are resolved from the scope, and no runtime parameters are used.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.WebSiteLitresPaymentReducer
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.IsOldPaymentMethodsPurchaseSetSupportUseCase

class WebSiteLitresPaymentModuleWebSiteLitresPaymentModuleLambdaInlinedFactoryOfDefaultClosure13x2 : (Scope, ParametersHolder) -> WebSiteLitresPaymentReducer {
    /**
     * The arguments are passed by position, in the order the constructor takes them: the
     * terminal-state effects use case first, then the old-payment-methods support check.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WebSiteLitresPaymentReducer = WebSiteLitresPaymentReducer(
        scope.get<EffectsAfterTerminalStateUseCase>(),
        scope.get<IsOldPaymentMethodsPurchaseSetSupportUseCase>()
    )
}
