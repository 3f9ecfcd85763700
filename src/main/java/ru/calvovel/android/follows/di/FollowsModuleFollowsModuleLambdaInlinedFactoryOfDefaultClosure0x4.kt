/*
 * Koin definition function that builds UnfollowArtUpdateUseCase from the FollowsRepository
 * resolved in the requesting scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, UnfollowArtUpdateUseCase> {
    /**
     * Only the use case is new per call; the repository is the module's single
     * FollowRepositoryImpl.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): UnfollowArtUpdateUseCase = UnfollowArtUpdateUseCase(scope.get<FollowsRepository>())
}
