/*
 * Builds HardUpdateViewModel with a non-fatal reporter, an in-app update manager and a new
 * GetHardUpdateUseCase. That use case is a factory, yet it reads through the shared single
 * repository.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateViewModel

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedViewModelOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, HardUpdateViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): HardUpdateViewModel = HardUpdateViewModel(
        sendNonFatalUseCase = scope.get(),
        inAppUpdateManager = scope.get(),
        getHardUpdateUseCase = scope.get(),
    )
}
