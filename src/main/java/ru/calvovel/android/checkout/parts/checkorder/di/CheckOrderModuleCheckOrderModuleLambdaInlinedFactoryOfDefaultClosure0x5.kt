/*
 * Builds a StopAwaitOrderCompleteUseCase on each Koin resolution; it is registered as a factory,
 * so instances are not reused.
 */
package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.checkout.domain.usecases.StopAwaitOrderCompleteUseCase

class CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, StopAwaitOrderCompleteUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StopAwaitOrderCompleteUseCase {
        // Gets the same single OrderRepositoryImpl instance that the start await use case
        // receives.
        val orderRepository: OrderRepository = scope.get()
        return StopAwaitOrderCompleteUseCase(orderRepository)
    }
}
