package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.solnovio.navigation.SolnoVioNavigatorImpl

/**
 * Koin factory for SolnoVioNavigatorImpl, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
internal class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x11 :
    (Scope, ParametersHolder) -> SolnoVioNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SolnoVioNavigatorImpl =
        SolnoVioNavigatorImpl(scope.get())
}
