/*
 * Builds a StartAwaitOrderCompleteUseCase on each Koin resolution from the OrderRepository
 * binding, not the CheckOrderRepository one.
 */
package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.checkout.domain.usecases.StartAwaitOrderCompleteUseCase

class CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, StartAwaitOrderCompleteUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StartAwaitOrderCompleteUseCase {
        // Resolves to the single OrderRepositoryImpl, which is shared with the stop and check
        // order-complete use cases.
        val orderRepository: OrderRepository = scope.get()
        return StartAwaitOrderCompleteUseCase(orderRepository)
    }
}
