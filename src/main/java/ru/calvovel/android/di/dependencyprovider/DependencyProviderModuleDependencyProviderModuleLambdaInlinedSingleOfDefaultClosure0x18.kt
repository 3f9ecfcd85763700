package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.purchase.PurchaseUtilsDependencyImpl

/**
 * Koin single for PurchaseUtilsDependencyImpl, built once per container: each constructor argument
 * is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x18 :
    (Scope, ParametersHolder) -> PurchaseUtilsDependencyImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PurchaseUtilsDependencyImpl =
        PurchaseUtilsDependencyImpl(scope.get(), scope.get())
}
