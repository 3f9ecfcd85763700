/*
 * Gives one synced-book link per book id by reading all of that book's links from the local data
 * source.
 */
package ru.calvovel.android.bookinfo.data.synced.book

import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.core.models.book.SyncedBook

class SyncedBookRepositoryImpl(
    private val syncedBookLocalDataSource: SyncedBookLocalDataSource
) : SyncedBookRepository {

    override suspend fun getSyncedBook(bookId: Long): SyncedBook? {
        val syncedBooks = syncedBookLocalDataSource.getSyncedBooks(bookId)
        // When there are several links, only the first returned is used, and none gives null.
        return syncedBooks.firstOrNull()
    }
}
