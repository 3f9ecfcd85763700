package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.PurchaseDependencyProviderImpl

/**
 * Koin single for PurchaseDependencyProviderImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x15 :
    (Scope, ParametersHolder) -> PurchaseDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PurchaseDependencyProviderImpl =
        PurchaseDependencyProviderImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
