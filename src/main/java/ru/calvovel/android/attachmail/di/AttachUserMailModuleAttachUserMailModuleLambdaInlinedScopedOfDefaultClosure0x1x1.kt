/*
 * Koin definition that builds AttachUserMailStateHandlerImpl from an effect handler, reducer,
 * logger and StateHandlerScope resolved in the given scope. The effect handler is requested by its
 * interface type, so the scope's binding for that type is used, and all four arguments are passed
 * positionally.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.AttachUserMailEffectHandler
import ru.calvovel.android.attachmail.AttachUserMailReducer
import ru.calvovel.android.attachmail.AttachUserMailStateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedScopedOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> AttachUserMailStateHandlerImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): AttachUserMailStateHandlerImpl =
        AttachUserMailStateHandlerImpl(
            scope.get<AttachUserMailEffectHandler>(),
            scope.get<AttachUserMailReducer>(),
            scope.get<StateHandlerLogger>(),
            scope.get<StateHandlerScope>()
        )
}
