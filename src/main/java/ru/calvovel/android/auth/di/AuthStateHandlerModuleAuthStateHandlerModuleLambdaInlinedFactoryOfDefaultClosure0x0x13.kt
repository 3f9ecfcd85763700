/*
 * Builds a SetPasswordMsgReducer, once per factory lookup, around the ValidatePasswordUseCase that
 * the calling scope resolves.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.SetPasswordMsgReducer
import ru.calvovel.android.authorization.domain.usecase.ValidatePasswordUseCase

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x13 :
    Function2<Scope, ParametersHolder, SetPasswordMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetPasswordMsgReducer {
        // scope.get throws if ValidatePasswordUseCase has no reachable definition, so the reducer
        // is never built without its validator.
        val validatePasswordUseCase: ValidatePasswordUseCase = scope.get<ValidatePasswordUseCase>()
        return SetPasswordMsgReducer(validatePasswordUseCase)
    }
}
