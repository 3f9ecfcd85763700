/*
 * Supplies Koin with a PrepareDataBeforeAuthorisationMsgReducer, returning a freshly constructed
 * instance every time this function is invoked.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.PrepareDataBeforeAuthorisationMsgReducer

/**
 * Factory to create [PrepareDataBeforeAuthorisationMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x21 : (Scope, ParametersHolder) -> PrepareDataBeforeAuthorisationMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): PrepareDataBeforeAuthorisationMsgReducer {
        // The reducer takes no constructor arguments, so nothing is resolved from the scope and no
        // lookup can fail here.
        return PrepareDataBeforeAuthorisationMsgReducer()
    }
}
