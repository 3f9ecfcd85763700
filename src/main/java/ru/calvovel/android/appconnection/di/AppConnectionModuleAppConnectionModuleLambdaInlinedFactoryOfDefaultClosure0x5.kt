package ru.calvovel.android.appconnection.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase

/**
 * Koin factory for GetAppConnectionStateFlowUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> GetAppConnectionStateFlowUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetAppConnectionStateFlowUseCase =
        GetAppConnectionStateFlowUseCase(scope.get())
}
