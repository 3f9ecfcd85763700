package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.AccountDependencyProviderImpl

/**
 * Koin single for AccountDependencyProviderImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
internal class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> AccountDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AccountDependencyProviderImpl =
        AccountDependencyProviderImpl(
            scope.get(),
            scope.get(),
            scope.get(),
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
