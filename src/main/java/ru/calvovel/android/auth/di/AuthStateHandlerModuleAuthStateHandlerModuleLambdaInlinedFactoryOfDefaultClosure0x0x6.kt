/*
 * Supplies Koin with a CreateProfileMsgReducer, constructing a new instance every time this
 * function is invoked.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.CreateProfileMsgReducer

/**
 * Factory to create [CreateProfileMsgReducer]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x6: (Scope, ParametersHolder) -> CreateProfileMsgReducer {
    override fun invoke(scope: Scope, params: ParametersHolder): CreateProfileMsgReducer {
        // With no constructor arguments, the reducer is created without any lookup in the scope.
        return CreateProfileMsgReducer()
    }
}
