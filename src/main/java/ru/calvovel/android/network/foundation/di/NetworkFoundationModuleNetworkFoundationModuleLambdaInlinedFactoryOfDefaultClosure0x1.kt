/*
 * Implements the Koin definition for ConnectionAvailableInterceptor as a plain function class:
 * each invoke builds a new interceptor, fills both constructor arguments by type from the given
 * scope, and ignores the parameters.
 */
package ru.calvovel.android.network.foundation.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.interceptors.ConnectionAvailableInterceptor

/**
 * Resolves the two interceptor dependencies from the Koin scope when the factory runs.
 */
class NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ConnectionAvailableInterceptor {

    override fun invoke(scope: Scope, params: ParametersHolder): ConnectionAvailableInterceptor {
        return scope.run {
            ConnectionAvailableInterceptor(
                get(),
                get()
            )
        }
    }
}
