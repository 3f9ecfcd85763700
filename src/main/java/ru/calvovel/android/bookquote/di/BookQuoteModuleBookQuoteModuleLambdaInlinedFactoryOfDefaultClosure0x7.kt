/*
 * Creates UpdateBookQuoteInLocalStorageUseCase from the scope's BookQuoteRepository. It is
 * requested both directly and by the MarkQuoteToDeleteUseCase factory, each time as a new object.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.UpdateBookQuoteInLocalStorageUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, UpdateBookQuoteInLocalStorageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateBookQuoteInLocalStorageUseCase = UpdateBookQuoteInLocalStorageUseCase(
        scope.get<BookQuoteRepository>()
    )
}
