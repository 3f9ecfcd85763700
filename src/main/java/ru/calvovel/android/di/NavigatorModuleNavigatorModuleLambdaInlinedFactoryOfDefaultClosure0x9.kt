package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceNavigatorImpl

/**
 * Koin factory for SequenceNavigatorImpl, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    (Scope, ParametersHolder) -> SequenceNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SequenceNavigatorImpl =
        SequenceNavigatorImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
