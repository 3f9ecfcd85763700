/*
 * Builds UpdateLocalSyncedStatusForBookQuoteUseCase from the scope's BookQuoteRepository. Since
 * the definition is a factory, callers get distinct use case objects, and all of them delegate to
 * the one bound repository.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.UpdateLocalSyncedStatusForBookQuoteUseCase

class BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, UpdateLocalSyncedStatusForBookQuoteUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateLocalSyncedStatusForBookQuoteUseCase = UpdateLocalSyncedStatusForBookQuoteUseCase(
        scope.get<BookQuoteRepository>()
    )
}
