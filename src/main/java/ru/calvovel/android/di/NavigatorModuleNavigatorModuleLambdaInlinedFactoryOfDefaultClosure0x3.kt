package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.talleza.TalleZaNavigatorImpl

/**
 * Koin factory for TalleZaNavigatorImpl, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> TalleZaNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): TalleZaNavigatorImpl =
        TalleZaNavigatorImpl(scope.get(), scope.get())
}
