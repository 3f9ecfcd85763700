/*
 * Koin definition that builds AttachMailInputCodeViewModel from the state handler,
 * AuthSecondsLeftUseCase and CustomTabsOpen, each resolved from the given scope and passed in
 * constructor order. Unlike ConfirmMailViewModel's definition, it also takes the seconds-left use
 * case and the tab opener, and parameters passed at resolution are ignored.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.attachmail.presentation.AttachMailInputCodeViewModel
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.commons.di.CustomTabsOpen

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x3 :
    (Scope, ParametersHolder) -> AttachMailInputCodeViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): AttachMailInputCodeViewModel =
        AttachMailInputCodeViewModel(
            scope.get<AttachUserMailStateHandler>(),
            scope.get<AuthSecondsLeftUseCase>(),
            scope.get<CustomTabsOpen>()
        )
}
