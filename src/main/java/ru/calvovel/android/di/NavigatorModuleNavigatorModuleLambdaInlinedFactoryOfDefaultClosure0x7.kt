package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.navigator.FiltersNavigatorImpl

/**
 * Koin factory for FiltersNavigatorImpl, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
internal class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> FiltersNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): FiltersNavigatorImpl =
        FiltersNavigatorImpl(scope.get(), scope.get())
}
