/*
 * Koin definition function that builds MarkSeriesUpdateAsViewedUseCase from the FollowsRepository
 * resolved in the requesting scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, MarkSeriesUpdateAsViewedUseCase> {
    /**
     * Each call creates a new use case, but the repository is the module's single, so all of them
     * share it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): MarkSeriesUpdateAsViewedUseCase = MarkSeriesUpdateAsViewedUseCase(scope.get<FollowsRepository>())
}
