/*
 * Koin definition that combines the scope's AbTestService and AccountProvider into a
 * ShouldShowAuthOnAuthorSubscribedUseCase.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.bookinfo.domain.usecase.ShouldShowAuthOnAuthorSubscribedUseCase
import ru.calvovel.android.core.di.account.AccountProvider

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x28 : Function2<Scope, ParametersHolder, ShouldShowAuthOnAuthorSubscribedUseCase> {

    /**
     * Arguments are resolved left to right, so a missing AbTestService throws before
     * AccountProvider is ever requested.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ShouldShowAuthOnAuthorSubscribedUseCase =
        ShouldShowAuthOnAuthorSubscribedUseCase(p1.get<AbTestService>(), p1.get<AccountProvider>())
}
