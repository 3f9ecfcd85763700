package ru.calvovel.android.bookinfo.foundation.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Use case for fetching detailed information about a book.
 *
 * @param getBookWithDataOriginUseCase Use case for fetching books with their data origins.
 * @param coroutineDispatcherProvider Provides coroutine dispatchers.
 * @param bookConverter Converter for transforming data models.
 * @param scope Scope for running coroutines.
 */
@AllOpen
class GetBookUseCase(
    private val getBookWithDataOriginUseCase: GetBookWithDataOriginUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookConverter: BookConverter,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())
) {
    /**
     * Suspended function to fetch a book by its ID.
     *
     * @param bookId ID of the book to be fetched.
     * @param requestDataStrategy Strategy for requesting data.
     * @return Detailed domain model of the book or null if not found.
     */
    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): MiniBookDomain? {
        // The data origin is dropped here. A null result means either the repository returned a
        // failure or the result had no book.
        val book = getBookWithDataOriginUseCase(bookId, requestDataStrategy)?.book

        return book?.let {
            bookConverter.databaseBookMapToDomainMiniBook(it)
        }
    }

    /**
     * Function to fetch a book by its ID and call a callback on completion.
     *
     * @param bookId ID of the book to be fetched.
     * @param requestDataStrategy Strategy for requesting data.
     * @param onLoaded Callback invoked on the UI dispatcher once the book has been loaded.
     */
    fun invokeJavaSync(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy,
        onLoaded: (MiniBookDomain?) -> Unit
    ) {
        // Returns at once without a Job, so the caller cannot cancel the load. It runs in the
        // injected scope, which defaults to the IO dispatcher.
        scope.launch {
            val book = invoke(bookId, requestDataStrategy)
            // Switches to the UI dispatcher only for the callback, after loading has finished off
            // the main thread.
            withContext(coroutineDispatcherProvider.ui()) {
                // Called exactly once, with null when no book could be loaded.
                onLoaded.invoke(book)
            }
        }
    }

}
