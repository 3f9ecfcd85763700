/*
 * Builds StartAuthMsgReducer from two scope lookups, the formatted-phone scenario and the tab-auth
 * availability scenario, passed positionally in that order.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.StartAuthMsgReducer
import ru.calvovel.android.auth.domain.IsTabAuthAvailableScenario
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x16 :
    Function2<Scope, ParametersHolder, StartAuthMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): StartAuthMsgReducer {
        // FormattedPhoneScenario is also requested by the TabAuthMsgReducer factory. Each lookup
        // goes through the scope separately, so whether both share one instance depends on how
        // that scenario is registered.
        val formattedPhoneScenario: FormattedPhoneScenario = scope.get<FormattedPhoneScenario>()
        val isTabAuthAvailableScenario: IsTabAuthAvailableScenario = scope.get<IsTabAuthAvailableScenario>()
        return StartAuthMsgReducer(formattedPhoneScenario, isTabAuthAvailableScenario)
    }
}
