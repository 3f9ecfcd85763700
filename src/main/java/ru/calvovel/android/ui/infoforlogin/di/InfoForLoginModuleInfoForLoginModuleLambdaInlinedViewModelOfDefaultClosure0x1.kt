package ru.calvovel.android.ui.infoforlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel

/**
 * Koin view-model definition for InfoForLoginViewModel: its constructor arguments (the scope
 * holder, analytics, auth, snackbar, account, resource and auth-status providers) are resolved
 * from the scope by type.
 */
class InfoForLoginModuleInfoForLoginModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> InfoForLoginViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): InfoForLoginViewModel =
        InfoForLoginViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
