/*
 * Creates a fresh SelectCountryMsgReducer per factory lookup; no dependencies are resolved, so no
 * missing registration can make it fail.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.core.reduce.SelectCountryMsgReducer

class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x12 :
    Function2<Scope, ParametersHolder, SelectCountryMsgReducer> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SelectCountryMsgReducer {
        return SelectCountryMsgReducer()
    }
}
