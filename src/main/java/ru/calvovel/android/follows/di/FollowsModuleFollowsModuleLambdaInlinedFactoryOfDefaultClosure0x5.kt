/*
 * Koin definition function that builds UnfollowPersonUpdateUseCase from the FollowsRepository
 * resolved in the requesting scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, UnfollowPersonUpdateUseCase> {
    /**
     * The use case is created fresh each time, while the repository it wraps is shared across
     * callers.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): UnfollowPersonUpdateUseCase = UnfollowPersonUpdateUseCase(scope.get<FollowsRepository>())
}
