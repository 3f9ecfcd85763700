/*
 * Builds a LastLoginViewModel with the auth state handler from the scope as its only dependency.
 */
package ru.calvovel.android.auth.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.lastlogin.LastLoginViewModel

class AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x7 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * The parameters holder is not read; if the scope has no AuthStateHandler, get throws and
     * nothing is created.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel =
        LastLoginViewModel(scope.get<AuthStateHandler>())
}
