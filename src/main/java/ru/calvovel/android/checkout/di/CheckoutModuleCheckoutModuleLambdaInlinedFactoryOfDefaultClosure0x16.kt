/*
 * Creates a RequestPurchaseSetUseCase for Koin from a single dependency resolved out of the scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.RequestPurchaseSetUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, RequestPurchaseSetUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): RequestPurchaseSetUseCase {
        // The type fetched by scope.get() is inferred from the constructor's only parameter, so
        // changing that parameter's type changes which definition Koin looks up.
        return RequestPurchaseSetUseCase(scope.get())
    }
}
