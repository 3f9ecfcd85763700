/*
 * A suspending function object that, when invoked with a coroutine scope, adds its one book to the
 * repository's cache source.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Book

class PostponedBooksRepositoryAddBookClosure(
    private val repository: PostponedBooksRepository,
    private val book: Book
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.cacheSource.addBook(book, 0)
    }
}
