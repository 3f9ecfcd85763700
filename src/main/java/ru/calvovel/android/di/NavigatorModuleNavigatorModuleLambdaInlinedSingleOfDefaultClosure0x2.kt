package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.AppNavigatorImpl

/**
 * Koin single for AppNavigatorImpl, built once per container: each constructor argument is resolved
 * from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> AppNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AppNavigatorImpl =
        AppNavigatorImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
