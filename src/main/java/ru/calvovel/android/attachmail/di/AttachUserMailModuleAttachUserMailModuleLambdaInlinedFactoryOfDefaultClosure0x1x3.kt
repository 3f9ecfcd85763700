/*
 * Koin definition that wraps ValidateLoginUseCase in ValidateMailScenario; the parameters holder
 * is unused, so each instance depends only on what the scope resolves.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.scenario.ValidateMailScenario
import ru.calvovel.android.authorization.domain.usecase.ValidateLoginUseCase

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x3 :
    (Scope, ParametersHolder) -> ValidateMailScenario {

    override fun invoke(scope: Scope, params: ParametersHolder): ValidateMailScenario =
        ValidateMailScenario(scope.get<ValidateLoginUseCase>())
}
