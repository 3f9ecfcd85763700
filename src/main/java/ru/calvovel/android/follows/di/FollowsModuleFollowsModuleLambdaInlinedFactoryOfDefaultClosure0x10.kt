package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.scenario.GetFollowedThreeSetArtsScenario
import ru.calvovel.android.follows.scenario.GetLandeRioScenario
import ru.calvovel.android.follows.usecase.IsSmthNewInFollowedPersonsUseCase

/**
 * Factory for GetLandeRioScenario. Both dependencies are factories in this module, so each
 * scenario gets its own fresh copies of them.
 */
class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, GetLandeRioScenario> {
    /**
     * Building this also builds a GetFollowedThreeSetArtsScenario, which needs
     * BookCoverUrlGenerator from another module.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetLandeRioScenario = GetLandeRioScenario(scope.get<IsSmthNewInFollowedPersonsUseCase>(), scope.get<GetFollowedThreeSetArtsScenario>())
}
