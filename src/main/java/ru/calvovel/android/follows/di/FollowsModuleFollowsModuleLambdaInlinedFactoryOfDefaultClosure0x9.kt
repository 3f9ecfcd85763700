/*
 * Koin definition function that builds IsSmthNewInFollowedPersonsUseCase from the
 * FollowsRepository resolved in the requesting scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.usecase.IsSmthNewInFollowedPersonsUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, IsSmthNewInFollowedPersonsUseCase> {
    /**
     * A new use case is built on each call, but all of them share the single repository registered
     * in followsModule.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): IsSmthNewInFollowedPersonsUseCase = IsSmthNewInFollowedPersonsUseCase(scope.get<FollowsRepository>())
}
