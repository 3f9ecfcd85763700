/*
 * Builds SoftUpdateViewModel from the save-shown and get-soft-update use cases, a non-fatal
 * reporter, a dispatcher provider and an in-app update manager. Each dependency is resolved from
 * the scope when a ViewModel owner first needs an instance.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateViewModel

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedViewModelOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, SoftUpdateViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SoftUpdateViewModel = SoftUpdateViewModel(
        saveShownUseCase = scope.get(),
        sendNonFatalUseCase = scope.get(),
        getSoftUpdateUseCase = scope.get(),
        dispatcherProvider = scope.get(),
        inAppUpdateManager = scope.get(),
    )
}
