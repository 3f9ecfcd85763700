/*
 * Creates a GetFormattedPriceWithDotUseCase for Koin, resolving its purchaseUtilsDependency
 * argument from the scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.GetFormattedPriceWithDotUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x19 : Function2<Scope, ParametersHolder, GetFormattedPriceWithDotUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): GetFormattedPriceWithDotUseCase {
        // The named argument binds the lookup to that parameter, and the parameter's declared type
        // decides which Koin definition is fetched.
        return GetFormattedPriceWithDotUseCase(purchaseUtilsDependency = scope.get())
    }
}
