/*
 * Builds a TabAuthViewModel from the scope's auth state handler, navigator and snackbar provider,
 * the same three dependencies the start-auth factory resolves.
 */
package ru.calvovel.android.auth.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthViewModel
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.navigator.AppNavigator

class AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x8 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Arguments are resolved in constructor order; call-time parameters are ignored, and any
     * missing type makes get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel =
        TabAuthViewModel(
            scope.get<AuthStateHandler>(),
            scope.get<AppNavigator>(),
            scope.get<SnackbarDependencyProvider>()
        )

}
