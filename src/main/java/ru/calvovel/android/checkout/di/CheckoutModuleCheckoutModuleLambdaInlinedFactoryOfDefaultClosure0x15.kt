/*
 * Creates a CheckForceUsePaymentMethodUseCase for Koin from two dependencies resolved out of the
 * scope: a PurchaseUtilsDependency and a ForceMegafonByClickUseCase.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.di.providers.PurchaseUtilsDependency
import ru.calvovel.android.checkout.domain.usecases.ForceMegafonByClickUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.CheckForceUsePaymentMethodUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, CheckForceUsePaymentMethodUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): CheckForceUsePaymentMethodUseCase {
        val purchaseUtilsDependency: PurchaseUtilsDependency = scope.get()
        val forceMegafonByClickUseCase: ForceMegafonByClickUseCase = scope.get()
        // Arguments are passed positionally, so their order here must match the constructor's
        // parameter order; if either lookup above fails, Koin throws and nothing is built.
        return CheckForceUsePaymentMethodUseCase(purchaseUtilsDependency, forceMegafonByClickUseCase)
    }
}
