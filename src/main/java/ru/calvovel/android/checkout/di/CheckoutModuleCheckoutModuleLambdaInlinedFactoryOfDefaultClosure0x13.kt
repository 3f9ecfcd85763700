/*
 * Supplies a Koin factory for CalculatePriceScenario that calls its no-argument constructor,
 * reading nothing from the scope or the ParametersHolder.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.scenario.CalculatePriceScenario

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, CalculatePriceScenario> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): CalculatePriceScenario {
        // Each call returns a new instance.
        return CalculatePriceScenario()
    }
}
