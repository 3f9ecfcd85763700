package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.ReviewNavigatorImpl

/**
 * Koin factory for ReviewNavigatorImpl, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    (Scope, ParametersHolder) -> ReviewNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReviewNavigatorImpl =
        ReviewNavigatorImpl(scope.get(), scope.get())
}
