/*
 * Produces a new PostBookQuotesAndReturnThemUseCase for every factory request.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.PostBookQuotesAndReturnThemUseCase
import ru.calvovel.android.logger.Logger

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder, PostBookQuotesAndReturnThemUseCase> {
    /**
     * The repository argument resolves to the module's singleton. The Logger must come from a
     * separately loaded module, or this get fails with a Koin resolution error.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PostBookQuotesAndReturnThemUseCase = PostBookQuotesAndReturnThemUseCase(
        scope.get<BookQuoteRepository>(),
        scope.get<Logger>()
    )
}
