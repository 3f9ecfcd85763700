/*
 * Koin definition function that builds a MarkArtUpdateAsViewedUseCase from the repository resolved
 * in the requesting scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.usecase.MarkArtUpdateAsViewedUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, MarkArtUpdateAsViewedUseCase> {
    /**
     * In followsModule FollowsRepository is the single FollowRepositoryImpl, so each new use case
     * shares that repository.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): MarkArtUpdateAsViewedUseCase = MarkArtUpdateAsViewedUseCase(scope.get<FollowsRepository>())
}
