/*
 * Builds a CheckOrderCompleteUseCase on each Koin resolution, wired to the OrderRepository
 * binding.
 */
package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.checkout.domain.usecases.CheckOrderCompleteUseCase

class CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, CheckOrderCompleteUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckOrderCompleteUseCase {
        // Koin's get throws when no OrderRepository definition is loaded, so this module has to be
        // loaded for resolution to succeed.
        val orderRepository: OrderRepository = scope.get()
        return CheckOrderCompleteUseCase(orderRepository)
    }
}
