/*
 * Builds a new GetAuthorSubscriptionByIdAsFlowUseCase on each request from the scope's
 * AuthorSubscriptionsRepository. authorsModule registers it as a root-level factory.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.author.domain.GetAuthorSubscriptionByIdAsFlowUseCase

// Koin factory definition for GetAuthorSubscriptionByIdAsFlowUseCase
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> GetAuthorSubscriptionByIdAsFlowUseCase {
    /**
     * The passed parameters are not read. If no repository definition exists, scope.get throws,
     * and so does this call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetAuthorSubscriptionByIdAsFlowUseCase {
        return GetAuthorSubscriptionByIdAsFlowUseCase(scope.get<AuthorSubscriptionsRepository>())
    }
}
