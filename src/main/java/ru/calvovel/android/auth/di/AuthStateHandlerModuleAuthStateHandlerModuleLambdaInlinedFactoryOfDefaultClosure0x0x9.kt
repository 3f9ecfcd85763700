/*
 * Supplies Koin with an OnMailClickedMsgReducer, returning a new instance on every invocation of
 * this function.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.OnMailClickedMsgReducer

/**
 * Factory to create [OnMailClickedMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x9: (Scope, ParametersHolder) -> OnMailClickedMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): OnMailClickedMsgReducer {
        // The reducer needs no constructor arguments, so it is created without reading from the
        // scope.
        return OnMailClickedMsgReducer()
    }
}
