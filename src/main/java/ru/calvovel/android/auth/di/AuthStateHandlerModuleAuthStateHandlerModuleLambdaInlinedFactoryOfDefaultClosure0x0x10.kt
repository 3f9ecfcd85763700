/*
 * Supplies the Koin factory for OnPasswordClickedMsgReducer; the reducer takes no constructor
 * arguments, so each lookup returns a new instance without touching the scope.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.OnPasswordClickedMsgReducer

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x10 :
    Function2<Scope, ParametersHolder, OnPasswordClickedMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OnPasswordClickedMsgReducer {
        return OnPasswordClickedMsgReducer()
    }
}
