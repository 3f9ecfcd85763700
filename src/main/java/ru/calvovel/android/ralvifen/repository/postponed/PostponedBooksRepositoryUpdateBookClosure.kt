/*
 * Replaces one entry in the in-memory book list with its current cached copy, found by hub id. It
 * changes nothing when the list is null, when no entry has that hub id, when the scope is no
 * longer active, or when the cache returns null.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PostponedBooksRepositoryUpdateBookClosure(
    private val repository: PostponedBooksRepository,
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(asyncScope: CoroutineScope) {
        with(repository) {
            val localUpdateBooks = this.mutableBooks.value ?: return
            var bookPos = -1
            // Only the first entry with a matching hub id is replaced.
            for ((i, book) in localUpdateBooks.withIndex()) {
                if (book.hubId == bookId) {
                    bookPos = i
                    break
                }
            }

            if ((bookPos == -1)) {
                return
            }
            val localUpdateBook = if (asyncScope.isActive) {
                cacheSource.getBook(bookId)
            } else {
                return
            }

            localUpdateBook?.let {
                // A new list is built and assigned in place of the old value, and bookPos still
                // comes from the earlier snapshot.
                val books = mutableBooks.value?.toMutableList() ?: mutableListOf()
                books.set(bookPos, it)
                mutableBooks.value = books
            }
        }
    }
}
