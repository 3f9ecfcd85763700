/*
 * Loads mini books by id from the local data source on the IO dispatcher and converts them to
 * domain models. A callback variant runs the same load and hands the list back on the UI
 * dispatcher.
 */
package ru.calvovel.android.ralvifen.domain.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class GetListBooksFromDatabase(
    private val miniBookLocalDataSource: MiniBookLocalDataSource,
    private val bookListConverter: BookListConverter,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(bookIds: List<Long>): List<MiniBookDomain> {
        // The read and the conversion both run on IO, and the suspended caller resumes with the
        // converted list.
        return withContext(coroutineDispatcherProvider.io()) {
            val books = miniBookLocalDataSource.getByIds(bookIds)
            bookListConverter.databaseMiniBookMapToDomainMiniBook(books)
        }
    }

    fun invokeInJava(bookIds: LongArray, onResult: (List<MiniBookDomain>) -> Unit) {
        // A new scope per call lets callers without coroutines start the load and return at once;
        // the result arrives only through onResult.
        CoroutineScope(coroutineDispatcherProvider.io()).launch {
            val bookList = invoke(bookIds.toList())
            // onResult runs on the UI dispatcher, so it may update UI state directly.
            withContext(coroutineDispatcherProvider.ui()) {
                onResult(bookList)
            }
        }
    }
}
