/*
 * Writes a book to the database through the repository and blocks the calling thread until the
 * update finishes on the IO dispatcher, so callers without coroutines get a plain synchronous
 * call.
 */
package ru.calvovel.android.ralvifen.domain

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.bookinfo.foundation.domain.BookWithoutDetailsFoundationRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.Book

@Deprecated(message = "Используется только для кастомных книг на Java")
class UpdateBookDatabaseUseCase(
    private val repository: BookWithoutDetailsFoundationRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {
    operator fun invoke(book: Book) {
        runBlocking(dispatcherProvider.io()) {
            repository.updateDatabase(book)
        }
    }
}
