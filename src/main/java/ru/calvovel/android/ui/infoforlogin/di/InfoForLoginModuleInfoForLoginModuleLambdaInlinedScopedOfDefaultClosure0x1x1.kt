package ru.calvovel.android.ui.infoforlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandlerImpl

/**
 * Koin scoped definition for InfoForLoginStateHandlerImpl, one instance per open scope: each
 * constructor argument is resolved from the scope by type.
 */
class InfoForLoginModuleInfoForLoginModuleLambdaInlinedScopedOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> InfoForLoginStateHandlerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): InfoForLoginStateHandlerImpl =
        InfoForLoginStateHandlerImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
