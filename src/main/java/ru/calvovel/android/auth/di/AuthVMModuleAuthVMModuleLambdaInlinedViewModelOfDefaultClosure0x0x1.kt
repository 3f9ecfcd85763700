/*
 * Builds a StartAuthViewModel for its entry in the auth module and takes all three of its
 * dependencies from the scope it is given.
 */
package ru.calvovel.android.auth.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.start.StartAuthViewModel
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.navigator.AppNavigator

class AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * The parameters holder is never read; if the scope cannot resolve one of the three types, get
     * throws and no view model is made.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel =
        StartAuthViewModel(
            scope.get<AuthStateHandler>(),
            scope.get<AppNavigator>(),
            scope.get<SnackbarDependencyProvider>()
        )
}
