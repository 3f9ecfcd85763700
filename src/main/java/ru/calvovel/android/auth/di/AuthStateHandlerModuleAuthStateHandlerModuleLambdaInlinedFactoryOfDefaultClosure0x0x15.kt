/*
 * Returns a new SocialAuthStateMsgReducer on each call; the constructor takes nothing, so the
 * scope and parameters Koin passes play no part.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.SocialAuthStateMsgReducer

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x15 :
    Function2<Scope, ParametersHolder, SocialAuthStateMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SocialAuthStateMsgReducer {
        return SocialAuthStateMsgReducer()
    }
}
