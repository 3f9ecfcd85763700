/*
 * Builds GetSequenceInfoScenario for the sequence module's root factory, resolving its three
 * dependencies by type from the calling Scope in constructor order, and ignores the
 * ParametersHolder. HandleSequenceDescriptionScenario comes from its own factory, so each scenario
 * gets a fresh one.
 */
package ru.calvovel.android.di.sequence

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorslist.domain.usecase.GetSequenceInfoScenario
import ru.calvovel.android.authorslist.domain.usecase.HandleSequenceDescriptionScenario
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.sequence.domain.SequenceRepository

class SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetSequenceInfoScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSequenceInfoScenario =
        GetSequenceInfoScenario(
            scope.get<SequenceRepository>(),
            scope.get<SendNonFatalUseCase>(),
            scope.get<HandleSequenceDescriptionScenario>()
        )
}
