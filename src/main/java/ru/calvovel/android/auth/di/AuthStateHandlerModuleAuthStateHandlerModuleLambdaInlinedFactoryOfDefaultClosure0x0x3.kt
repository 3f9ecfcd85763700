/*
 * Supplies Koin with an AddMailMsgReducer, returning a new instance on each invocation of this
 * function.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.AddMailMsgReducer

/**
 * Factory to create [AddMailMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x3: (Scope, ParametersHolder) -> AddMailMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): AddMailMsgReducer {
        // The reducer has no constructor arguments, so nothing is read from the scope here.
        return AddMailMsgReducer()
    }
}
