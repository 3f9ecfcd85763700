/*
 * Builds a PasswordConfirmationViewModel whose only dependency is the auth state handler taken
 * from the scope.
 */
package ru.calvovel.android.auth.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.password.confirm.PasswordConfirmationViewModel

class AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x5 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Call-time parameters are ignored, so every instance gets the same scoped handler; get throws
     * if the scope lacks it.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel =
        PasswordConfirmationViewModel(scope.get<AuthStateHandler>())
}
