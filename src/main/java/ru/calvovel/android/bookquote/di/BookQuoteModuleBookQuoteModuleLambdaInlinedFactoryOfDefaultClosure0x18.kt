/*
 * Builds a SubscribeOnBookQuotesByArtIdUseCase for a Koin scope from the BookQuoteRepository that
 * scope provides; the parameters holder is never read.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.SubscribeOnBookQuotesByArtIdUseCase

/**
 * Factory for the [SubscribeOnBookQuotesByArtIdUseCase].
 */
class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x18() : Function2<Scope, ParametersHolder, SubscribeOnBookQuotesByArtIdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeOnBookQuotesByArtIdUseCase {
        // The explicit BookQuoteRepository type tells the reified get which definition to look up;
        // without such a definition resolution fails here.
        val repository: BookQuoteRepository = scope.get()
        return SubscribeOnBookQuotesByArtIdUseCase(bookQuoteRepository = repository)
    }
}
