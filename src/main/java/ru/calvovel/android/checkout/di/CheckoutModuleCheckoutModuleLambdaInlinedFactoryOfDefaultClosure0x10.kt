/*
 * Constructs StartAwaitOrderCompleteUseCase around the OrderRepository found in the resolving
 * scope; the stop counterpart is wired the same way.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.order.StartAwaitOrderCompleteUseCase
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, StartAwaitOrderCompleteUseCase> {
	/**
	 * Lookup parameters are ignored, so only the scope supplies dependencies.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): StartAwaitOrderCompleteUseCase = StartAwaitOrderCompleteUseCase(
		orderRepository = scope.get(OrderRepository::class)
	)

}
