package ru.calvovel.android.appconnection.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.appconnection.domain.IsNeedToCheckAppConnectionStateUseCase

/**
 * Koin factory for IsNeedToCheckAppConnectionStateUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> IsNeedToCheckAppConnectionStateUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsNeedToCheckAppConnectionStateUseCase =
        IsNeedToCheckAppConnectionStateUseCase(scope.get())
}
