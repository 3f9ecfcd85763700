/*
 * Builds a PerformCardPaymentScenario for Koin by resolving, in constructor order, the payment use
 * case, the last Payonline error updater and the logger.
 */
package ru.calvovel.android.checkout.parts.payments.card.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.MakeCardPaymentUseCase
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.PerformCardPaymentScenario
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.UpdateLastPayonlineErrorIfNecessaryUseCase
import ru.calvovel.android.logger.Logger

// Koin definition that builds PerformCardPaymentScenario from the scope's dependencies.
class CardPaymentModuleCardPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> PerformCardPaymentScenario {
    /**
     * Injection-time parameters are ignored. The two use cases and the logger come only from the
     * scope, so their lifetime follows their own definitions, and a missing definition makes this
     * call throw.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PerformCardPaymentScenario =
        PerformCardPaymentScenario(
            scope.get<MakeCardPaymentUseCase>(),
            scope.get<UpdateLastPayonlineErrorIfNecessaryUseCase>(),
            scope.get<Logger>()
        )
}
