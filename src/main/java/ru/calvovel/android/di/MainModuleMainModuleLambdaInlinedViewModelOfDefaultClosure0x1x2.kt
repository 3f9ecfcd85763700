package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel

/**
 * Koin view-model definition for DialogManagerViewModel, a new view model per request: each
 * constructor argument is resolved from the scope by type.
 */
class MainModuleMainModuleLambdaInlinedViewModelOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> DialogManagerViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): DialogManagerViewModel =
        DialogManagerViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
