/*
 * Builds a new CheckIssuanceStateUseCase each time Koin resolves it, since the module registers
 * this as a factory.
 */
package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.CheckIssuanceStateUseCase

class CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, CheckIssuanceStateUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckIssuanceStateUseCase {
        // Resolves to the one CheckOrderRepositoryImpl the module binds as a single.
        val orderRepository: CheckOrderRepository = scope.get()
        return CheckIssuanceStateUseCase(orderRepository)
    }
}
