/*
 * Supplies SubscribeOnAuthorSubscriptionsUseCase to a factory entry, wired to
 * AuthorSubscriptionsRepository, which the module binds to the AuthorSubscriptionsRepositoryImpl
 * singleton.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.account.domain.usecase.SubscribeOnAuthorSubscriptionsUseCase

class AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SubscribeOnAuthorSubscriptionsUseCase {
    /**
     * A new use case is created per lookup, while the repository beneath it is shared across all
     * of them.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeOnAuthorSubscriptionsUseCase =
        SubscribeOnAuthorSubscriptionsUseCase(scope.get<AuthorSubscriptionsRepository>())
}
