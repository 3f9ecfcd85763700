/*
 * Builds an AuthDomainReducer for Koin, constructing a new instance on each invocation of this
 * function.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.AuthDomainReducer

/**
 * Factory to create [AuthDomainReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x20: (Scope, ParametersHolder) -> AuthDomainReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthDomainReducer {
        // The single constructor dependency is resolved from the given scope by the parameter's
        // declared type.
        return AuthDomainReducer(scope.get())
    }
}
