/*
 * Koin definition function that builds GetFollowedPersonsScenario from the follows repository and
 * the avatar-generating use case.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.scenario.GetFollowedPersonsScenario
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, GetFollowedPersonsScenario> {
    /**
     * The arguments resolve left to right. GenerateAuthorAvatarByIdUseCase has no definition in
     * followsModule, so another loaded module must provide it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetFollowedPersonsScenario = GetFollowedPersonsScenario(scope.get<FollowsRepository>(), scope.get<GenerateAuthorAvatarByIdUseCase>())
}
