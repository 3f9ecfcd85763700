/*
 * Koin definition function that assembles UnfollowFromContentScenario from three use cases, one
 * for persons, one for sequences and one for arts, each resolved from the requesting scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.domain.usecase.UnfollowFromContentScenario
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.follows.usecase.UnsubscribeFromSequenceUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, UnfollowFromContentScenario> {
    /**
     * The arguments resolve left to right, so a missing definition fails before the later ones are
     * built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): UnfollowFromContentScenario = UnfollowFromContentScenario(scope.get<UnfollowPersonUpdateUseCase>(), scope.get<UnsubscribeFromSequenceUseCase>(), scope.get<UnfollowArtUpdateUseCase>())
}
