/*
 * Creates GetActualBookQuoteListFromLocalUseCase around the shared BookQuoteRepository. A new use
 * case object is produced on every resolution, while the repository behind it stays the single
 * instance.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.GetActualBookQuoteListFromLocalUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, GetActualBookQuoteListFromLocalUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetActualBookQuoteListFromLocalUseCase = GetActualBookQuoteListFromLocalUseCase(
        scope.get<BookQuoteRepository>()
    )
}
