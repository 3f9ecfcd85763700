package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.UpsellDependencyProviderImpl

/**
 * Koin single for UpsellDependencyProviderImpl: built once per container, from its no-argument
 * constructor.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x13 :
    (Scope, ParametersHolder) -> UpsellDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): UpsellDependencyProviderImpl =
        UpsellDependencyProviderImpl()
}
