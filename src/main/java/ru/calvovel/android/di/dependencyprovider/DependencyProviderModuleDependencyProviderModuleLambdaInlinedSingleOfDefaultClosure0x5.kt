package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.LoginDependencyProviderImpl

/**
 * Koin single for LoginDependencyProviderImpl: built once per container, from its no-argument
 * constructor.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> LoginDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): LoginDependencyProviderImpl =
        LoginDependencyProviderImpl()
}
