/*
 * Returns a new GeneratePurchaseTraceIdUseCase; its constructor takes no arguments, so neither the
 * scope nor the parameters are read.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.GeneratePurchaseTraceIdUseCase

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x4 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return GeneratePurchaseTraceIdUseCase()
    }
}
