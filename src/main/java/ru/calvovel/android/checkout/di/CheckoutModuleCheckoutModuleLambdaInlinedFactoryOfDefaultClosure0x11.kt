/*
 * Constructs StopAwaitOrderCompleteUseCase with the OrderRepository from the resolving scope, the
 * same dependency its start counterpart uses.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.order.StopAwaitOrderCompleteUseCase
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, StopAwaitOrderCompleteUseCase> {
	/**
	 * A new instance is returned on each call, and anything passed in paramsHolder is unused.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): StopAwaitOrderCompleteUseCase = StopAwaitOrderCompleteUseCase(
		orderRepository = scope.get(OrderRepository::class)
	)
}
