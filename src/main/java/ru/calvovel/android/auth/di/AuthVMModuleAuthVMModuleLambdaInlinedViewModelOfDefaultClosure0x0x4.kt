/*
 * Builds an InputPasswordViewModel from the scope's auth state handler and profile performance
 * tracker, the same two dependencies the set-password factory uses.
 */
package ru.calvovel.android.auth.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.password.input.InputPasswordViewModel
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker

class AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x4 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * The parameters holder is ignored; both arguments come from the scope, and get throws if
     * either type has no definition there.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel =
        InputPasswordViewModel(scope.get<AuthStateHandler>(), scope.get<ProfilePerformanceTracker>())
}
