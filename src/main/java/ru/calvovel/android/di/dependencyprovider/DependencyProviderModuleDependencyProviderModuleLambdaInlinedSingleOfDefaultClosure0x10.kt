package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.SearchDependencyProviderImpl

/**
 * Koin single for SearchDependencyProviderImpl: built once per container, from its no-argument
 * constructor.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x10 :
    (Scope, ParametersHolder) -> SearchDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SearchDependencyProviderImpl =
        SearchDependencyProviderImpl()
}
