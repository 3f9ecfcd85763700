/*
 * Builds an AuthReducer from the Koin scope it is invoked with, pulling every constructor
 * dependency from that scope and returning a newly constructed instance on each call.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.AuthReducer

/**
 * Factory to create [AuthReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 : (Scope, ParametersHolder) -> AuthReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthReducer {
        // Each of the 21 scope.get() calls resolves the argument by the constructor parameter type
        // at its position, and throws if that type has no definition in the scope.
        return AuthReducer(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
