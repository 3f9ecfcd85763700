/*
 * Builds a CreateOrderUseCase around an OrderRepository taken from the Koin scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.CreateOrderUseCase
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x5 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The explicit type argument asks for OrderRepository itself, so any definition bound to
        // that type satisfies this lookup.
        return CreateOrderUseCase(
            orderRepository = scope.get<OrderRepository>(),
        )
    }
}
