/*
 * Builds a ChangePasswordNoMailViewModel whose only dependency is the auth state handler taken
 * from the scope.
 */
package ru.calvovel.android.auth.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailViewModel

class AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x6 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Call-time parameters are ignored, so every instance gets the same scoped handler; get throws
     * if the scope lacks it.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel =
        ChangePasswordNoMailViewModel(scope.get<AuthStateHandler>())
}
