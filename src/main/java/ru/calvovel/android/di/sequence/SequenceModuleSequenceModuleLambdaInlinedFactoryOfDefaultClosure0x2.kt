/*
 * Builds HandleSequenceDescriptionScenario for the sequence module's root factory from a single
 * SendNonFatalUseCase resolved on the calling Scope. The ParametersHolder is ignored, and each
 * call returns a new scenario.
 */
package ru.calvovel.android.di.sequence

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorslist.domain.usecase.HandleSequenceDescriptionScenario
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase

class SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> HandleSequenceDescriptionScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): HandleSequenceDescriptionScenario =
        HandleSequenceDescriptionScenario(
            scope.get<SendNonFatalUseCase>()
        )
}
