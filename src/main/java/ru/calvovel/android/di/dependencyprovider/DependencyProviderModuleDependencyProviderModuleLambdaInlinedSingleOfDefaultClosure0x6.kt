package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.ManagersDependencyProviderImpl

/**
 * Koin single for ManagersDependencyProviderImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> ManagersDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ManagersDependencyProviderImpl =
        ManagersDependencyProviderImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
