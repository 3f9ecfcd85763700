/*
 * Creates RequestBookQuotesUseCase from two scope lookups: the singleton-backed
 * BookQuoteRepository and an externally defined Logger.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.RequestBookQuotesUseCase
import ru.calvovel.android.logger.Logger

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, RequestBookQuotesUseCase> {
    /**
     * A new instance is built on each call. The constructor argument order shown here has to match
     * RequestBookQuotesUseCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RequestBookQuotesUseCase = RequestBookQuotesUseCase(
        scope.get<BookQuoteRepository>(),
        scope.get<Logger>()
    )
}
