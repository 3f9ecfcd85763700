package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderViewModel

/**
 * Koin view-model definition for OrderViewModel, a new view model per request: each constructor
 * argument is resolved from the scope by type.
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 :
    (Scope, ParametersHolder) -> OrderViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): OrderViewModel =
        OrderViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
