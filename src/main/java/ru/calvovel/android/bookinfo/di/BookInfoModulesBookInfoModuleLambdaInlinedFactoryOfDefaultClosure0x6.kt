/*
 * Koin definition that builds UpdateBookDatabaseUseCase from the scope's BookRepository,
 * CoroutineDispatcherProvider and ApplicationScopeProvider.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.UpdateBookDatabaseUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, UpdateBookDatabaseUseCase> {

    /**
     * RemoveBookDatabaseUseCase takes the same three types but puts ApplicationScopeProvider
     * first, so each definition must follow its own constructor's order.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateBookDatabaseUseCase =
        UpdateBookDatabaseUseCase(
            p1.get<BookRepository>(),
            p1.get<CoroutineDispatcherProvider>(),
            p1.get<ApplicationScopeProvider>()
        )
}
