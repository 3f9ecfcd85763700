package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.IxreNiaDependencyProviderImpl

/**
 * Koin factory for IxreNiaDependencyProviderImpl, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> IxreNiaDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): IxreNiaDependencyProviderImpl =
        IxreNiaDependencyProviderImpl(scope.get(), scope.get())
}
