/*
 * Builds DeleteBookQuotesAndReturnThemUseCase from the BookQuoteRepository and Logger found in the
 * requesting scope.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.DeleteBookQuotesAndReturnThemUseCase
import ru.calvovel.android.logger.Logger

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, DeleteBookQuotesAndReturnThemUseCase> {
    /**
     * Both arguments are resolved at call time. Logger has no definition in bookQuoteModule, so
     * another loaded module must provide it, or Koin throws on this get.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeleteBookQuotesAndReturnThemUseCase = DeleteBookQuotesAndReturnThemUseCase(
        scope.get<BookQuoteRepository>(),
        scope.get<Logger>()
    )
}
