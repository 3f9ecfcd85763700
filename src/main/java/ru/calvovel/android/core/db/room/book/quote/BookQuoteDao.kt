/*
 * Room data access for the book_quote table: per-art reads, a Flow of an art's quotes, REPLACE
 * inserts, deletes for all quotes, per art or by delete mark, and a sync-flag update. Quotes are
 * grouped by art_id and addressed by book_quote_id when marked as synced.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.quotes.BookQuoteEntity

@Dao
interface BookQuoteDao {

    @Query("DELETE FROM book_quote")
    suspend fun clearTable()

    /**
     * Runs the delete and the insert in one transaction, so a failed insert rolls the delete back;
     * the delete must come first or it would also remove the new rows.
     */
    @Transaction
    suspend fun overrideAllBookQuoteForArt(artId: Long, newBookQuoteEntityList: List<BookQuoteEntity>) {
        deleteBookQuoteListForArt(artId)
        insertList(newBookQuoteEntityList)
    }

    @Query("DELETE FROM book_quote WHERE art_id = :artId")
    suspend fun deleteBookQuoteListForArt(artId: Long)

    @Query("DELETE FROM book_quote WHERE art_id = :artId AND is_marked_as_need_to_delete = 1")
    suspend fun deleteAllMarkedAsReadyToDelete(artId: Long)

    /**
     * A row that conflicts with an existing one on a key is replaced instead of raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookQuoteEntity: BookQuoteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(bookQuoteEntityList: List<BookQuoteEntity>)

    @Query("SELECT * FROM book_quote WHERE art_id = :artId AND synced_with_server = :synced")
    suspend fun getQuotesBySyncedStatusForArt(artId: Long, synced: Boolean): List<BookQuoteEntity>

    /**
     * Matches only while last_update still equals the value passed in, so a quote edited since
     * then keeps its current flag.
     */
    @Query("UPDATE book_quote SET synced_with_server = 1 WHERE book_quote_id = :bookQuoteId AND last_update = :lastUpdate")
    suspend fun markAsSyncedWithServer(bookQuoteId: String, lastUpdate: String)

    @Query("SELECT * FROM book_quote WHERE art_id = :artId")
    suspend fun getAllBookQuoteListForArt(artId: Long): List<BookQuoteEntity>

    @Query("SELECT * FROM book_quote WHERE art_id = :artId AND is_marked_as_need_to_delete = :markedAsReadyToDelete")
    suspend fun getBookQuoteListForArtByMarkedAsReadyToDelete(
        artId: Long,
        markedAsReadyToDelete: Boolean
    ): List<BookQuoteEntity>

    @Query("SELECT * FROM book_quote WHERE art_id = :artId")
    fun subscribeOnBookQuotesByArtId(artId: Long): Flow<List<BookQuoteEntity>>
}
