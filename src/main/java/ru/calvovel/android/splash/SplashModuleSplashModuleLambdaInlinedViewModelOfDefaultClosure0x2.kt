/*
 * Builds a DialogManagerViewModel for Koin from four dialog use cases resolved by type from the
 * given scope, and returns it as the ViewModel base type.
 */
package ru.calvovel.android.splash

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.FlowOnCloseDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.SetExternalDialogTriggerUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel

class SplashModuleSplashModuleLambdaInlinedViewModelOfDefaultClosure0x2 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Arguments are passed by position and must follow DialogManagerViewModel's constructor
        // order. Each use case needs a definition visible from this scope.
        return DialogManagerViewModel(
            scope.get<FlowCurrentDialogUseCase>(),
            scope.get<SetExternalDialogTriggerUseCase>(),
            scope.get<ShowDialogUseCase>(),
            scope.get<FlowOnCloseDialogUseCase>()
        )
    }
}
