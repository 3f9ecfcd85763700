/*
 * Creates an AwaitPaymentUrlCreationUseCase backed by an OrderRepository resolved from the Koin
 * scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.order.AwaitPaymentUrlCreationUseCase
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x6 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // This looks up the same OrderRepository type as the CreateOrderUseCase factory, so
        // whether the two share one instance depends on how that type is registered.
        val orderRepository = scope.get<OrderRepository>()
        return AwaitPaymentUrlCreationUseCase(
            orderRepository = orderRepository,
        )
    }
}
