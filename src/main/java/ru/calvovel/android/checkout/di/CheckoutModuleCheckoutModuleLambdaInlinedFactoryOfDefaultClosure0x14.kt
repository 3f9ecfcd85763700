/*
 * Supplies a Koin factory for PaymentMinPriceUseCase that calls its no-argument constructor,
 * reading nothing from the scope or the ParametersHolder.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.PaymentMinPriceUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder, PaymentMinPriceUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): PaymentMinPriceUseCase {
        // Each call returns a new instance.
        return PaymentMinPriceUseCase()
    }
}
