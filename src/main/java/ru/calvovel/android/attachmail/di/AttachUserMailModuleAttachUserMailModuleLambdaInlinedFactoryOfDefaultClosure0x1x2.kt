/*
 * Koin definition that builds AttachUserMailReducer from AuthSecondsLeftUseCase and
 * ValidateMailScenario, both resolved from the given scope in constructor order; the parameters
 * holder is not used.
 */
package ru.calvovel.android.attachmail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.AttachUserMailReducer
import ru.calvovel.android.attachmail.scenario.ValidateMailScenario
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase

internal class AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> AttachUserMailReducer {

    override fun invoke(scope: Scope, params: ParametersHolder): AttachUserMailReducer =
        AttachUserMailReducer(
            scope.get<AuthSecondsLeftUseCase>(),
            scope.get<ValidateMailScenario>()
        )
}
