/*
 * Koin definition function that builds SubscribeOnTotalPersonsCountUseCase from the
 * FollowsRepository resolved in the requesting scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.usecase.SubscribeOnTotalPersonsCountUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, SubscribeOnTotalPersonsCountUseCase> {
    /**
     * Each call yields a new use case, yet every one of them reads through the same shared
     * repository instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeOnTotalPersonsCountUseCase = SubscribeOnTotalPersonsCountUseCase(scope.get<FollowsRepository>())
}
