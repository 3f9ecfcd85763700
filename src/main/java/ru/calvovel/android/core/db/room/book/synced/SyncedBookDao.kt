/*
 * Reads, replaces and deletes rows that link audio books to text books, matching a book id against
 * either of the two id columns. Each update method first deletes every row tied to the given ids
 * and then inserts the new rows. This runs inside one transaction, so the delete and the insert
 * commit together.
 */
package ru.calvovel.android.core.db.room.book.synced

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.book.SyncedBook

@Dao
abstract class SyncedBookDao {

    @Query("SELECT * FROM synced_books WHERE synced_audio_book_id == :bookId or synced_text_book_id == :bookId ")
    abstract suspend fun getSyncedBooks(bookId: Long): List<SyncedBook>

    @Query("SELECT * FROM synced_books WHERE synced_audio_book_id IN (:ids) or  synced_text_book_id IN (:ids)")
    abstract suspend fun getSyncedBooksById(ids: List<Long>): List<SyncedBook>

    /**
     * With REPLACE, a row whose _id already exists overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(syncedBooks: List<SyncedBook>)

    @Transaction
    open suspend fun updateSyncedBooks(bookId: Long, syncedBooks: List<SyncedBook>) {
        deleteSyncedBooks(bookId)

        // An empty list leaves the book with no links: the old rows are deleted and nothing is
        // inserted.
        if (syncedBooks.isEmpty()) return

        insert(syncedBooks)
    }

    @Transaction
    open suspend fun updateSyncedBooksBatch(map: Map<Long, List<SyncedBook>>) {
        // An empty map returns before any delete, so the table is left untouched.
        if (map.isEmpty()) return
        deleteSyncedBooks(map.keys.toList())

        // Rows from all keys are inserted in one call; if every list is empty, the batch only
        // deletes.
        val insert = map.values.flatten()
        if (insert.isEmpty()) return

        insert(insert)
    }


    @Query("DELETE FROM synced_books WHERE synced_audio_book_id == :bookId or synced_text_book_id == :bookId ")
    abstract suspend fun deleteSyncedBooks(bookId: Long)

    @Query("DELETE FROM synced_books WHERE synced_audio_book_id IN (:bookIds) or synced_text_book_id IN (:bookIds) ")
    abstract suspend fun deleteSyncedBooks(bookIds: List<Long>)
}
