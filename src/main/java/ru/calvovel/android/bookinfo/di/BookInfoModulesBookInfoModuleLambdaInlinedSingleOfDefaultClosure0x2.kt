package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.BookRatingRepositoryImpl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.network.foundation.api.BookCardApi

/**
 * Builds BookRatingRepositoryImpl, combining the remote BookCardApi with a dispatcher provider
 * and the book repository.
 */
class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x2 : (Scope, ParametersHolder) -> Any {
    /**
     * All three dependencies must resolve, otherwise the Koin lookup throws before the repository
     * is constructed.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any =  BookRatingRepositoryImpl(
        bookCardApi = scope.get<BookCardApi>(),
        dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        bookRepository = scope.get<BookRepository>()
    )
}
