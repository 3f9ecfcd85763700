package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.EditorialDetailsDependencyProviderImpl

/**
 * Koin single for EditorialDetailsDependencyProviderImpl, built once per container: each
 * constructor argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x17 :
    (Scope, ParametersHolder) -> EditorialDetailsDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): EditorialDetailsDependencyProviderImpl =
        EditorialDetailsDependencyProviderImpl(scope.get(), scope.get())
}
