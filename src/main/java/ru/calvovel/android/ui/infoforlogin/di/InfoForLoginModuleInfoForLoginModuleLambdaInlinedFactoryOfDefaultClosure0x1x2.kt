package ru.calvovel.android.ui.infoforlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginReducer

/**
 * Koin factory for InfoForLoginReducer, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> InfoForLoginReducer {

    override fun invoke(scope: Scope, holder: ParametersHolder): InfoForLoginReducer =
        InfoForLoginReducer(scope.get())
}
