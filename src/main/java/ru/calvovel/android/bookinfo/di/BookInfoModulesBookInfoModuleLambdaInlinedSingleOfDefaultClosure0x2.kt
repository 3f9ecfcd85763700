package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.BookRatingRepositoryImpl
import ru.calvovel.android.core.db.dao.BooksDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookCardApi

/**
 * Builds BookRatingRepositoryImpl, combining the local BooksDao and remote BookCardApi with a
 * dispatcher provider and logger.
 */
class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x2 : (Scope, ParametersHolder) -> Any {
    /**
     * All four dependencies must resolve, otherwise the Koin lookup throws before the repository
     * is constructed.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any =  BookRatingRepositoryImpl(
        booksDao = scope.get<BooksDao>(),
        bookCardApi = scope.get<BookCardApi>(),
        dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        logger = scope.get<Logger>()
    )
}
