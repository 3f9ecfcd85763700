/*
 * Koin definition for OpenPrevScreenMsgReducer: it builds a new argument-free reducer on every
 * call and reads neither the scope nor the parameters.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.OpenPrevScreenMsgReducer

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x11 :
    Function2<Scope, ParametersHolder, OpenPrevScreenMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OpenPrevScreenMsgReducer {
        return OpenPrevScreenMsgReducer()
    }
}
