/*
 * Builds a StartCheckingPaymentStateUseCase on each Koin resolution, as the module registers it as
 * a factory.
 */
package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.StartCheckingPaymentStateUseCase

class CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, StartCheckingPaymentStateUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StartCheckingPaymentStateUseCase {
        // This is the same single repository the stop use case gets, and that sharing lets a check
        // started here be cancelled there.
        val orderRepository: CheckOrderRepository = scope.get()
        return StartCheckingPaymentStateUseCase(orderRepository)
    }
}
