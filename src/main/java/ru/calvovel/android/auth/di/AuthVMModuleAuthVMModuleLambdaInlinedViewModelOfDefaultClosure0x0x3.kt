/*
 * Builds a SocialAuthViewModel from the scope's auth state handler and navigator, serving as the
 * factory for one auth module entry.
 */
package ru.calvovel.android.auth.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.core.navigator.AppNavigator

class AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x3 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Only the scope is read; any call-time parameters are dropped, and an unresolvable type makes
     * get throw before the view model exists.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel =
        SocialAuthViewModel(
            scope.get<AuthStateHandler>(),
            scope.get<AppNavigator>()
        )
}
