package ru.calvovel.android.appconnection.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.appconnection.data.AppConnectionStateRepositoryImpl

/**
 * Koin single for AppConnectionStateRepositoryImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
internal class AppConnectionModuleAppConnectionModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> AppConnectionStateRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AppConnectionStateRepositoryImpl =
        AppConnectionStateRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
