/*
 * Builds ClearAuthorSubscriptionsUseCase around the AuthorSubscriptionsRepository resolved from
 * the Koin scope.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.cleardata.domain.usecase.ClearAuthorSubscriptionsUseCase

class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder,
        ClearAuthorSubscriptionsUseCase> {
    /**
     * Each call yields a new use case; the repository lookup has no qualifier, ignores call-site
     * parameters and throws if the repository type has no definition.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ClearAuthorSubscriptionsUseCase = ClearAuthorSubscriptionsUseCase(
        authorSubscriptionsRepository = scope.get<AuthorSubscriptionsRepository>(
            qualifier = null,
            parameters = null,
        ),
    )
}
