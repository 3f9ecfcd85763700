/*
 * Koin definition function that builds UnsubscribeFromSequenceUseCase from two repositories: the
 * follows repository and a SequenceSubscriptionsRepository from the account domain.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.follows.usecase.UnsubscribeFromSequenceUseCase

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, UnsubscribeFromSequenceUseCase> {
    /**
     * FollowsRepository resolves first. SequenceSubscriptionsRepository is not defined in
     * followsModule, so another module has to supply it or get throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): UnsubscribeFromSequenceUseCase = UnsubscribeFromSequenceUseCase(scope.get<FollowsRepository>(), scope.get<SequenceSubscriptionsRepository>())
}
