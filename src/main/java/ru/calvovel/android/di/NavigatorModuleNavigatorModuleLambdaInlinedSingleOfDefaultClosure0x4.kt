package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.CurrentActivityProviderImpl

/**
 * Koin single for CurrentActivityProviderImpl: built once per container, from its no-argument
 * constructor.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> CurrentActivityProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): CurrentActivityProviderImpl =
        CurrentActivityProviderImpl()
}
