package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.AdsDependencyProviderImpl

/**
 * Koin single for AdsDependencyProviderImpl, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
internal class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> AdsDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AdsDependencyProviderImpl =
        AdsDependencyProviderImpl(scope.get(), scope.get())
}
