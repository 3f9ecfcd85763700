package ru.calvovel.android.ui.infoforlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginEffectHandlerImpl

/**
 * Koin factory for InfoForLoginEffectHandlerImpl, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> InfoForLoginEffectHandlerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): InfoForLoginEffectHandlerImpl =
        InfoForLoginEffectHandlerImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
