package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.snackbar.SnackbarDelegateImpl

/**
 * Koin single for SnackbarDelegateImpl, built once per container: its constructor argument is
 * resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> SnackbarDelegateImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SnackbarDelegateImpl =
        SnackbarDelegateImpl(scope.get())
}
