package ru.calvovel.android.appconnection.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.appconnection.domain.CheckConnectionToServiceUseCase

/**
 * Koin factory for CheckConnectionToServiceUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CheckConnectionToServiceUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): CheckConnectionToServiceUseCase =
        CheckConnectionToServiceUseCase(scope.get())
}
