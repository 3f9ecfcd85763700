/*
 * Builds a StopCheckingPaymentStateUseCase on each Koin resolution, as the module registers it as
 * a factory.
 */
package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.StopCheckingPaymentStateUseCase

class CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, StopCheckingPaymentStateUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StopCheckingPaymentStateUseCase {
        // This must be the shared single, because another instance would not see the check the
        // start use case began.
        val orderRepository: CheckOrderRepository = scope.get()
        return StopCheckingPaymentStateUseCase(orderRepository)
    }
}
