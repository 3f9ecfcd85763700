/*
 * Builds a LastAuthoriseMsgReducer for Koin, producing a new instance on every invocation of this
 * function.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.LastAuthoriseMsgReducer

/**
 * Factory to create [LastAuthoriseMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x22: (Scope, ParametersHolder) -> LastAuthoriseMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): LastAuthoriseMsgReducer {
        // Its one constructor dependency comes from the passed scope, resolved by the parameter's
        // type.
        return LastAuthoriseMsgReducer(scope.get())
    }
}
