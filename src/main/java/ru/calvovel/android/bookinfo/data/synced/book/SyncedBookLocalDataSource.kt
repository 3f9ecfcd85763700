/*
 * Wraps the synced-book DAO: it reads the links for one book or for many ids, and writes them
 * either per book, with SQL errors returned as Either, or as one batch.
 */
package ru.calvovel.android.bookinfo.data.synced.book

import java.sql.SQLException
import ru.calvovel.android.core.db.room.book.synced.SyncedBookDao
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.utils.Either

class SyncedBookLocalDataSource(
    private val syncedBookDao: SyncedBookDao
) {

    suspend fun getSyncedBooks(bookId: Long): List<SyncedBook> {
        return syncedBookDao.getSyncedBooks(bookId)
    }

    suspend fun getSyncedBooksMapByIds(bookIds: List<Long>): Map<Long, SyncedBook> {
        if (bookIds.isEmpty()) {
            return emptyMap()
        }
        // A book may be registered under both its text and its audio id
        val result = LinkedHashMap<Long, SyncedBook>()
        // Each row is keyed by whichever of its two ids was requested. For example, asking for [5,
        // 9] with a row linking text 5 and audio 9 maps both keys to that row. A later row with
        // the same key overwrites an earlier one.
        for (syncedBook in syncedBookDao.getSyncedBooksById(bookIds)) {
            if (syncedBook.syncedTextBookId in bookIds) {
                result[syncedBook.syncedTextBookId] = syncedBook
            }
            if (syncedBook.syncedAudioBookId in bookIds) {
                result[syncedBook.syncedAudioBookId] = syncedBook
            }
        }
        return result
    }

    /**
     * Only SQLException becomes Left, and any other exception reaches the caller.
     */
    suspend fun saveSyncedBooks(bookId: Long, syncedBooks: List<SyncedBook>): Either<SQLException, Unit> {
        return try {
            syncedBookDao.updateSyncedBooks(bookId, syncedBooks)
            Either.Right(Unit)
        } catch (e: SQLException) {
            Either.Left(e)
        }
    }

    suspend fun saveSyncedBooks(syncedBooks: Map<Long, List<SyncedBook>>) {
        syncedBookDao.updateSyncedBooksBatch(syncedBooks)
    }
}
