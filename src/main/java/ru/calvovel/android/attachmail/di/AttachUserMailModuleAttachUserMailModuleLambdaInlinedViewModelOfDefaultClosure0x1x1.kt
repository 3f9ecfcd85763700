/*
 * Koin definition that builds EditMailViewModel from the scope's AttachUserMailStateHandler and
 * CustomTabsOpen. The handler is requested by its interface type, so the view model gets whichever
 * instance the scope resolves for it.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.attachmail.presentation.edit.EditMailViewModel
import ru.calvovel.android.commons.di.CustomTabsOpen

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> EditMailViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): EditMailViewModel =
        EditMailViewModel(
            scope.get<AttachUserMailStateHandler>(),
            scope.get<CustomTabsOpen>()
        )
}
