/*
 * Builds a RequestBookQuotesUseCase for a Koin scope, resolving both of its dependencies from that
 * scope and ignoring the passed parameters.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.RequestBookQuotesUseCase

/**
 * Factory for [RequestBookQuotesUseCase].
 */
class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x17() : Function2<Scope, ParametersHolder, RequestBookQuotesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestBookQuotesUseCase {
        // Each argument is resolved by its parameter type, so the scope must define both types or
        // resolution fails.
        return RequestBookQuotesUseCase(
            quoteRepository = scope.get(),
            logger = scope.get(),
        )
    }
}
