/*
 * Supplies Koin with a CloseAuthFlowUseMsgReducer, constructing a new instance every time this
 * function is invoked.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.CloseAuthFlowUseMsgReducer

/**
 * Factory to create [CloseAuthFlowUseMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x5: (Scope, ParametersHolder) -> CloseAuthFlowUseMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): CloseAuthFlowUseMsgReducer {
        // The reducer takes no dependencies, so the scope is left untouched and nothing can fail
        // to resolve.
        return CloseAuthFlowUseMsgReducer()
    }
}
