/*
 * Creates PatchBookQuotesAndReturnThemUseCase with the shared repository and a Logger.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.PatchBookQuotesAndReturnThemUseCase
import ru.calvovel.android.logger.Logger

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, PatchBookQuotesAndReturnThemUseCase> {
    /**
     * Like the delete and post use cases, this one takes its Logger from outside bookQuoteModule,
     * so that module has to be loaded before the first resolution.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PatchBookQuotesAndReturnThemUseCase = PatchBookQuotesAndReturnThemUseCase(
        scope.get<BookQuoteRepository>(),
        scope.get<Logger>()
    )
}
