package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.ResolveUriForPaymentSystemUseCase

/**
 * Koin factory for ResolveUriForPaymentSystemUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x15 :
    (Scope, ParametersHolder) -> ResolveUriForPaymentSystemUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ResolveUriForPaymentSystemUseCase =
        ResolveUriForPaymentSystemUseCase(scope.get())
}
