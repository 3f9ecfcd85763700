/*
 * Supplies GetBookQuoteListFromLocalUseCase on each factory request, injecting the
 * BookQuoteRepository, which resolves to the module's singleton BookQuoteRepositoryImpl through
 * its interface binding.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.GetBookQuoteListFromLocalUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, GetBookQuoteListFromLocalUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetBookQuoteListFromLocalUseCase = GetBookQuoteListFromLocalUseCase(
        scope.get<BookQuoteRepository>()
    )
}
