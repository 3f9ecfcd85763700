package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.LibraryDependencyProviderImpl

/**
 * Koin single for LibraryDependencyProviderImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x14 :
    (Scope, ParametersHolder) -> LibraryDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): LibraryDependencyProviderImpl =
        LibraryDependencyProviderImpl(scope.get(), scope.get())
}
