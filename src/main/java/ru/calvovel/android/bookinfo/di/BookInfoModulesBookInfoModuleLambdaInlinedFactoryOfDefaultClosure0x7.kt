/*
 * Koin definition for RemoveBookDatabaseUseCase that resolves ApplicationScopeProvider,
 * BookRepository and CoroutineDispatcherProvider from the scope in that order.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.RemoveBookDatabaseUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, RemoveBookDatabaseUseCase> {

    /**
     * This is the same set of dependencies as UpdateBookDatabaseUseCase in a different order, so
     * the argument list cannot be copied between the two definitions unchanged.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoveBookDatabaseUseCase =
        RemoveBookDatabaseUseCase(
            p1.get<ApplicationScopeProvider>(),
            p1.get<BookRepository>(),
            p1.get<CoroutineDispatcherProvider>()
        )
}
