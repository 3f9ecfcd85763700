/*
 * Koin definition that builds a GetBookPersonsUseCase. Its sole dependency is
 * AuthorSubscriptionsRepository, a type from the account domain package rather than a bookinfo
 * repository.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetBookPersonsUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x27 : Function2<Scope, ParametersHolder, GetBookPersonsUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetBookPersonsUseCase =
        GetBookPersonsUseCase(p1.get<AuthorSubscriptionsRepository>())
}
