package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.NewsDependencyProviderImpl

/**
 * Koin factory for NewsDependencyProviderImpl, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> NewsDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): NewsDependencyProviderImpl =
        NewsDependencyProviderImpl(scope.get())
}
