package ru.calvovel.android.appconnection.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.appconnection.data.ServiceConnectionRepositoryImpl

/**
 * Koin single for ServiceConnectionRepositoryImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
internal class AppConnectionModuleAppConnectionModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> ServiceConnectionRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ServiceConnectionRepositoryImpl =
        ServiceConnectionRepositoryImpl(scope.get(), scope.get())
}
