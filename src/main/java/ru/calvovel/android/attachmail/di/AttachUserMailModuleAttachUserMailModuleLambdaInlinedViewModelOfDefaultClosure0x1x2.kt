/*
 * Koin definition that builds ConfirmMailViewModel from only the AttachUserMailStateHandler
 * resolved in the given scope; view models built from the same scope share that handler when it is
 * scoped.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.attachmail.presentation.confirm.ConfirmMailViewModel

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> ConfirmMailViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmMailViewModel =
        ConfirmMailViewModel(scope.get<AttachUserMailStateHandler>())
}
