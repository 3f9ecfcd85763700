/*
 * Koin definition that wraps the scope's Logger in AttachMailStateHandlerLogger; construction
 * needs nothing else, and the passed parameters are ignored.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.utils.AttachMailStateHandlerLogger
import ru.calvovel.android.logger.Logger

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedScopedOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> AttachMailStateHandlerLogger {

    override fun invoke(scope: Scope, params: ParametersHolder): AttachMailStateHandlerLogger =
        AttachMailStateHandlerLogger(scope.get<Logger>())
}
