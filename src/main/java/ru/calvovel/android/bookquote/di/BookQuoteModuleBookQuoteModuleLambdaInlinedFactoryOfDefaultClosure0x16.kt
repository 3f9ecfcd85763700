/*
 * Returns a fresh SubscribeOnBookQuotesByArtIdUseCase whose only dependency is the
 * BookQuoteRepository, which resolves to the singleton that bookQuoteModule binds to that
 * interface.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.SubscribeOnBookQuotesByArtIdUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, SubscribeOnBookQuotesByArtIdUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscribeOnBookQuotesByArtIdUseCase {
        // A block body with an explicit return behaves the same as the expression bodies used by
        // the other factories.
        return SubscribeOnBookQuotesByArtIdUseCase(scope.get<BookQuoteRepository>())
    }
}
