/*
 * Builds a SetPasswordViewModel from the scope's auth state handler and profile performance
 * tracker, as the factory for one entry in the auth module.
 */
package ru.calvovel.android.auth.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.password.set.SetPasswordViewModel
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker

class AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x2 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Arguments follow the constructor's parameter order; the parameters holder goes unused, and a
     * type the scope can't resolve makes get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel =
        SetPasswordViewModel(
            scope.get<AuthStateHandler>(),
            scope.get<ProfilePerformanceTracker>()
        )
}
