/*
 * Produces a new InsertQuotesUseCase per request, passing it the BookQuoteRepository that the
 * module binds to its singleton BookQuoteRepositoryImpl, so inserts go through the shared
 * repository.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.InsertQuotesUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, InsertQuotesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): InsertQuotesUseCase = InsertQuotesUseCase(
        scope.get<BookQuoteRepository>()
    )
}
