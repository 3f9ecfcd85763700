package ru.calvovel.android.ui.infoforlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginDomainReducer

/**
 * Koin factory for InfoForLoginDomainReducer: a new instance per request, from its no-argument
 * constructor.
 */
class InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x3 :
    (Scope, ParametersHolder) -> InfoForLoginDomainReducer {

    override fun invoke(scope: Scope, holder: ParametersHolder): InfoForLoginDomainReducer =
        InfoForLoginDomainReducer()
}
