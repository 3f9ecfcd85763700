/*
 * Supplies Koin with an AuthByPhoneMsgReducer, returning a new instance on each invocation of this
 * function.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.AuthByPhoneMsgReducer

/**
 * Factory to create [AuthByPhoneMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x4: (Scope, ParametersHolder) -> AuthByPhoneMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthByPhoneMsgReducer {
        // No constructor arguments are needed, so the scope is not read and no lookup occurs.
        return AuthByPhoneMsgReducer()
    }
}
