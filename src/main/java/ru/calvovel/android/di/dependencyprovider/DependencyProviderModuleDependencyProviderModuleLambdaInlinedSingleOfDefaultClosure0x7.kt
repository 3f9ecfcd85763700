package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.ProfileDependencyProviderImpl

/**
 * Koin single for ProfileDependencyProviderImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> ProfileDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ProfileDependencyProviderImpl =
        ProfileDependencyProviderImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
