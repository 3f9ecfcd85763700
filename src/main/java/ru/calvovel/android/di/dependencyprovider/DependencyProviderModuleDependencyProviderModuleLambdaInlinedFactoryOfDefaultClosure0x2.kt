package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.utils.redirect.RedirectDependencyProviderImpl

/**
 * Koin factory for RedirectDependencyProviderImpl, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> RedirectDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): RedirectDependencyProviderImpl =
        RedirectDependencyProviderImpl(scope.get(), scope.get())
}
