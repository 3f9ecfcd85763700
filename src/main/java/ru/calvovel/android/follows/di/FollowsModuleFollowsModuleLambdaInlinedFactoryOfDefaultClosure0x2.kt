/*
 * Koin definition function that builds MarkPersonsUpdateAsViewedUseCase from the FollowsRepository
 * resolved in the requesting scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, MarkPersonsUpdateAsViewedUseCase> {
    /**
     * The use case is new on every call, while the repository behind it is the single shared one.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): MarkPersonsUpdateAsViewedUseCase = MarkPersonsUpdateAsViewedUseCase(scope.get<FollowsRepository>())
}
