/*
 * Factory for VerifyPasswordMsgReducer, fed by the same ValidatePasswordUseCase lookup that the
 * SetPasswordMsgReducer definition performs.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.VerifyPasswordMsgReducer
import ru.calvovel.android.authorization.domain.usecase.ValidatePasswordUseCase

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x19 :
    Function2<Scope, ParametersHolder, VerifyPasswordMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): VerifyPasswordMsgReducer {
        // A missing ValidatePasswordUseCase makes scope.get throw here, so
        // VerifyPasswordMsgReducer lookups fail as a whole rather than yield a reducer without a
        // validator.
        val validatePasswordUseCase: ValidatePasswordUseCase = scope.get<ValidatePasswordUseCase>()
        return VerifyPasswordMsgReducer(validatePasswordUseCase)
    }
}
