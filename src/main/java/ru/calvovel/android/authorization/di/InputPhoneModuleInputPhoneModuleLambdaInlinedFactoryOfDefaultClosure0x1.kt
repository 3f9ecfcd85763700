/*
 * Supplies the Koin definition for GetUserFormattedPhoneScenario, building a new one on each call
 * from the scope's RequiredGetUserUseCase and FormattedPhoneScenario while ignoring the parameters
 * holder.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario

internal class InputPhoneModuleInputPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetUserFormattedPhoneScenario {
    /**
     * Both lookups use the caller's scope, so resolution fails there if either type has no
     * binding.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetUserFormattedPhoneScenario {
        return GetUserFormattedPhoneScenario(
            scope.get<RequiredGetUserUseCase>(),
            scope.get<FormattedPhoneScenario>(),
        )
    }
}
