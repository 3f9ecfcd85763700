/*
 * Supplies RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase for its factory definition.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase = RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase(
        scope.get<BookQuoteRepository>()
    )
}
