/*
 * Builds a SyncQuotesUseCase around the BookQuoteRepository resolved from the scope. The module
 * binds that interface to the single BookQuoteRepositoryImpl, so every new use case wraps the
 * shared repository.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.SyncQuotesUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, SyncQuotesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SyncQuotesUseCase = SyncQuotesUseCase(
        scope.get<BookQuoteRepository>()
    )
}
