package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.OtsidDialogDependencyProviderImpl

/**
 * Koin factory for OtsidDialogDependencyProviderImpl: a new instance per request, from its
 * no-argument constructor.
 */
class DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> OtsidDialogDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): OtsidDialogDependencyProviderImpl =
        OtsidDialogDependencyProviderImpl()
}
