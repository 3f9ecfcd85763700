/*
 * Supplies GetNotSyncedBookQuotesUseCase for its factory definition. Each invocation returns a
 * fresh use case, while the BookQuoteRepository it receives is the one singleton bound in
 * bookQuoteModule.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.GetNotSyncedBookQuotesUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, GetNotSyncedBookQuotesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetNotSyncedBookQuotesUseCase = GetNotSyncedBookQuotesUseCase(
        scope.get<BookQuoteRepository>()
    )
}
