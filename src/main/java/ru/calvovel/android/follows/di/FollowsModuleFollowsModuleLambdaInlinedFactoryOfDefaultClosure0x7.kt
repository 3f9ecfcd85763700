/*
 * Koin definition function that builds GetFollowedThreeSetArtsScenario from the follows repository
 * and a BookCoverUrlGenerator.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.scenario.GetFollowedThreeSetArtsScenario

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, GetFollowedThreeSetArtsScenario> {
    /**
     * The repository is the shared single, while BookCoverUrlGenerator must be registered by
     * another module because followsModule does not define it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetFollowedThreeSetArtsScenario = GetFollowedThreeSetArtsScenario(scope.get<FollowsRepository>(), scope.get<BookCoverUrlGenerator>())
}
