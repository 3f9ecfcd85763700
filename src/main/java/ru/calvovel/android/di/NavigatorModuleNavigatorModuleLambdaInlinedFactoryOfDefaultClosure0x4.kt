package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.IsNewCheckoutEnabledUseCase

/**
 * Koin factory for IsNewCheckoutEnabledUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> IsNewCheckoutEnabledUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsNewCheckoutEnabledUseCase =
        IsNewCheckoutEnabledUseCase(scope.get())
}
