/*
 * Factory body for ShowSocialAuthMsgReducer: returns a new instance with no arguments each time
 * Koin asks for that type.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.ShowSocialAuthMsgReducer

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x14 :
    Function2<Scope, ParametersHolder, ShowSocialAuthMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ShowSocialAuthMsgReducer {
        return ShowSocialAuthMsgReducer()
    }
}
