/*
 * Supplies TabAuthMsgReducer, resolving a login validator and the phone-formatting scenario from
 * the scope and passing them in that order.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.TabAuthMsgReducer
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.usecase.ValidateLoginUseCase

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x17 :
    Function2<Scope, ParametersHolder, TabAuthMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TabAuthMsgReducer {
        // Both lookups run before construction. If either type is unregistered, scope.get throws
        // and the caller asking for TabAuthMsgReducer receives that failure.
        val validateLoginUseCase: ValidateLoginUseCase = scope.get<ValidateLoginUseCase>()
        val formattedPhoneScenario: FormattedPhoneScenario = scope.get<FormattedPhoneScenario>()
        return TabAuthMsgReducer(validateLoginUseCase, formattedPhoneScenario)
    }
}
