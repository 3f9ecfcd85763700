/*
 * Builds a new ReloadAuthorSubscriptionsUseCase on each request from the scope's
 * AuthorSubscriptionsRepository, the same repository type the subscription-by-id flow factory
 * uses. authorsModule registers it at root.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase

// Koin factory definition for ReloadAuthorSubscriptionsUseCase
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> ReloadAuthorSubscriptionsUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReloadAuthorSubscriptionsUseCase {
        return ReloadAuthorSubscriptionsUseCase(scope.get<AuthorSubscriptionsRepository>())
    }
}
