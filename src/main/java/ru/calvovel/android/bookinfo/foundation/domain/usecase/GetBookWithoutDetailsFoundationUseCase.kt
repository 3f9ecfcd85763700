/*
 * Fetches a book without details through the data-origin use case and either returns it as a
 * domain mini book or passes the raw database book to a callback. The suspend invoke converts the
 * book with BookConverter. The two callback methods launch on the injected scope, which by default
 * uses the IO dispatcher. They then switch to the UI dispatcher before calling onLoaded, so
 * callers that don't use coroutines receive results there.
 */
package ru.calvovel.android.bookinfo.foundation.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

@AllOpen
class GetBookWithoutDetailsFoundationUseCase(
    private val bookWithoutDetailsUseCase: GetBookWithoutDetailsWithDataOriginFoundationUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookConverter: BookConverter,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())
) {

    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): MiniBookDomain? {
        // A null result or a null book skips conversion and returns null.
        return bookWithoutDetailsUseCase.invoke(bookId, requestDataStrategy)?.book?.let { bookConverter.databaseBookMapToDomainMiniBook(it) }
    }

    fun invokeJavaSync(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy,
        onLoaded: (result: MiniBookDomain?) -> Unit
    ) {
        // Returns at once and does not return the Job, so a single call can only be cancelled
        // through the whole scope.
        scope.launch {
            val result = invoke(bookId, requestDataStrategy)
            withContext(coroutineDispatcherProvider.ui()) {
                onLoaded(result)
            }
        }
    }

    fun invokeForBookJavaSync(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy,
        onLoaded: (result: Book?) -> Unit
    ) {
        scope.launch {
            // Unlike invoke, this passes the database Book through without conversion.
            val result = bookWithoutDetailsUseCase.invoke(bookId, requestDataStrategy)?.book
            withContext(coroutineDispatcherProvider.ui()) {
                onLoaded(result)
            }
        }
    }
}
