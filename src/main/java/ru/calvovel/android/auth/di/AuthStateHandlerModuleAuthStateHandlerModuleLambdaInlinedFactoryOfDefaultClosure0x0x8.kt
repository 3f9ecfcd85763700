/*
 * Builds an InputPhoneMsgReducer for Koin, constructing a new instance each time this function is
 * invoked.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.InputPhoneMsgReducer

/**
 * Factory to create [InputPhoneMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x8: (Scope, ParametersHolder) -> InputPhoneMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): InputPhoneMsgReducer {
        // The one constructor dependency is fetched from the passed scope by its parameter type.
        return InputPhoneMsgReducer(scope.get())
    }
}
