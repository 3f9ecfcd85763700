/*
 * A Koin definition function that builds a new PayByWebSiteLitresScenario from the state handler
 * and support-check use case resolved in the scope. Its parameters holder goes unused.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.WebSiteLitresPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.IsOldPaymentMethodsPurchaseSetSupportUseCase

class WebSiteLitresPaymentModuleWebSiteLitresPaymentModuleLambdaLambdaInlinedFactoryOfDefaultClosure13x6x1 : (Scope, ParametersHolder) -> PayByWebSiteLitresScenario {
    /**
     * The handler comes from the scope as registered, so it is whatever that definition gives
     * back.
     */
    override fun invoke(
        scope: Scope,
        paramsHolder: ParametersHolder
    ): PayByWebSiteLitresScenario = PayByWebSiteLitresScenario(
        scope.get<WebSiteLitresPaymentStateHandler>(),
        scope.get<IsOldPaymentMethodsPurchaseSetSupportUseCase>()
    )
}
