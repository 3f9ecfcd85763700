package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.FragmentAdapterListFactory

/**
 * Koin factory for FragmentAdapterListFactory, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> FragmentAdapterListFactory {

    override fun invoke(scope: Scope, holder: ParametersHolder): FragmentAdapterListFactory =
        FragmentAdapterListFactory(scope.get())
}
