/*
 * Creates a VerifyOtpMsgReducer per lookup, with the AuthSecondsLeftUseCase resolved from the
 * calling scope.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.VerifyOtpMsgReducer
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x18 :
    Function2<Scope, ParametersHolder, VerifyOtpMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): VerifyOtpMsgReducer {
        // Resolution happens on every call, so the reducer receives whatever instance the scope
        // provides at that moment, not one captured when the module was declared.
        val authSecondsLeftUseCase: AuthSecondsLeftUseCase = scope.get<AuthSecondsLeftUseCase>()
        return VerifyOtpMsgReducer(authSecondsLeftUseCase)
    }
}
