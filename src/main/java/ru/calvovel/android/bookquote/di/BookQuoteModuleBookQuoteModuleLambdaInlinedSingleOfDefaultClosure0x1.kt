/*
 * Constructs the one BookQuoteRepositoryImpl behind the module's single definition, pulling five
 * dependencies from the scope in constructor order. Only BookQuoteMapper is defined in
 * bookQuoteModule. The context provider, DAO, dispatcher provider and BookmarkApi must come from
 * other loaded modules.
 */
package ru.calvovel.android.bookquote.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookquote.data.BookQuoteMapper
import ru.calvovel.android.bookquote.data.BookQuoteRepositoryImpl
import ru.calvovel.android.commons.di.ApplicationContextProvider
import ru.calvovel.android.core.db.room.book.quote.BookQuoteDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.BookmarkApi

class BookQuoteModuleBookQuoteModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, BookQuoteRepositoryImpl> {
    /**
     * As a single definition, this runs once, on first resolution. The factory-built
     * BookQuoteMapper handed over at that moment is the only mapper this repository receives.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): BookQuoteRepositoryImpl = BookQuoteRepositoryImpl(
        scope.get<ApplicationContextProvider>(),
        scope.get<BookQuoteDao>(),
        scope.get<BookQuoteMapper>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<BookmarkApi>()
    )
}
