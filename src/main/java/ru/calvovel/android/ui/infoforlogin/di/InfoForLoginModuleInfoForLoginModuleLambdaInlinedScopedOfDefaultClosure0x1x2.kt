package ru.calvovel.android.ui.infoforlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandlerLogger

/**
 * Koin scoped definition for InfoForLoginStateHandlerLogger, one instance per open scope: its
 * constructor argument is resolved from the scope by type.
 */
class InfoForLoginModuleInfoForLoginModuleLambdaInlinedScopedOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> InfoForLoginStateHandlerLogger {

    override fun invoke(scope: Scope, holder: ParametersHolder): InfoForLoginStateHandlerLogger =
        InfoForLoginStateHandlerLogger(scope.get())
}
