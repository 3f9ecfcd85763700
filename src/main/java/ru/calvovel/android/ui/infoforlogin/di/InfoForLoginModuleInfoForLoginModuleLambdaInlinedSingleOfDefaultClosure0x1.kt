package ru.calvovel.android.ui.infoforlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition for InfoForLoginScopeHolder, which takes no constructor arguments. */
class InfoForLoginModuleInfoForLoginModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> InfoForLoginScopeHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): InfoForLoginScopeHolder =
        InfoForLoginScopeHolder()
}
