package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.EbookDependencyProviderImpl

/**
 * Koin single for EbookDependencyProviderImpl, built once per container: each constructor argument
 * is resolved from the scope by type.
 */
internal class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x9 :
    (Scope, ParametersHolder) -> EbookDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): EbookDependencyProviderImpl =
        EbookDependencyProviderImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
