/*
 * Builds an InputLoginMsgReducer for Koin, constructing a new instance each time this function is
 * invoked.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.InputLoginMsgReducer

/**
 * Factory to create [InputLoginMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x7: (Scope, ParametersHolder) -> InputLoginMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): InputLoginMsgReducer {
        // Its single dependency is resolved from the passed scope by the constructor parameter's
        // type.
        return InputLoginMsgReducer(scope.get())
    }
}
