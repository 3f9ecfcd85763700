package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.GenreDependencyProviderImpl

/**
 * Koin single for GenreDependencyProviderImpl, built once per container: each constructor argument
 * is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x11 :
    (Scope, ParametersHolder) -> GenreDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): GenreDependencyProviderImpl =
        GenreDependencyProviderImpl(scope.get(), scope.get(), scope.get())
}
