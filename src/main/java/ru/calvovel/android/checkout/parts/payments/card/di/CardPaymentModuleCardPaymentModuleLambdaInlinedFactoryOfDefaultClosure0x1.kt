/*
 * Builds a CardPaymentEffectHandler for Koin's factory by resolving its three collaborators from
 * the scope. Their order matches the handler's constructor parameters.
 */
package ru.calvovel.android.checkout.parts.payments.card.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.PerformCardPaymentScenario
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.RequestProcessingParamsUseCase

// Koin definition that builds CardPaymentEffectHandler from the scope's dependencies.
class CardPaymentModuleCardPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CardPaymentEffectHandler {
    /**
     * The holder is ignored, so parameters passed at injection have no effect. Since the first two
     * types are factories, each handler gets new instances. The get call throws if a type has no
     * definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CardPaymentEffectHandler =
        CardPaymentEffectHandler(
            scope.get<RequestProcessingParamsUseCase>(),
            scope.get<PerformCardPaymentScenario>(),
            scope.get<NotifyUnhandledCaseUseCase>()
        )
}
