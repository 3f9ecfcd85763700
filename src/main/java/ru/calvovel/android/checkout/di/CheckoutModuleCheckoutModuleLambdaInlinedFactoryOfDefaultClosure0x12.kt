/*
 * Builds a CalculateCheckoutSumScenario for Koin by resolving its three collaborators from the
 * given scope and passing them by name to the constructor; the ParametersHolder is never read.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.scenario.CalculateCheckoutSumScenario
import ru.calvovel.android.checkout.domain.scenario.CalculatePriceScenario
import ru.calvovel.android.checkout.domain.usecases.GetRoundSumUseCase
import ru.calvovel.android.checkout.domain.usecases.PaymentMinPriceUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, CalculateCheckoutSumScenario> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): CalculateCheckoutSumScenario {
        // Each scope.get resolves by the declared type, so a matching definition must be reachable
        // from this scope, otherwise Koin throws at resolution time and no scenario is created.
        val calculatePriceScenario = scope.get<CalculatePriceScenario>()
        val paymentMinPriceUseCase: PaymentMinPriceUseCase = scope.get()
        val getRoundSumUseCase: GetRoundSumUseCase = scope.get()
        return CalculateCheckoutSumScenario(
            calculatePriceScenario = calculatePriceScenario,
            paymentMinPriceUseCase = paymentMinPriceUseCase,
            getRoundSumUseCase = getRoundSumUseCase
        )
    }
}
