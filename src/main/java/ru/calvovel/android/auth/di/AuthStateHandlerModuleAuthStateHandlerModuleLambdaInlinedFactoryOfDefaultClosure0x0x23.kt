/*
 * Supplies Koin with a ShowGoogleCredentialsMsgReducer, constructing a new instance each time this
 * function is invoked.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.ShowGoogleCredentialsMsgReducer

/**
 * Factory to create [ShowGoogleCredentialsMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x23: (Scope, ParametersHolder) -> ShowGoogleCredentialsMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): ShowGoogleCredentialsMsgReducer {
        // The reducer needs no dependencies, so the scope is never consulted and this call cannot
        // fail on resolution.
        return ShowGoogleCredentialsMsgReducer()
    }
}
