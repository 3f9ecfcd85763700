package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.navbar.NavBarViewModel

/**
 * Koin view-model definition for NavBarViewModel, a new view model per request: each constructor
 * argument is resolved from the scope by type.
 */
class MainModuleMainModuleLambdaInlinedViewModelOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> NavBarViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): NavBarViewModel =
        NavBarViewModel(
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
