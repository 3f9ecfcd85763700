/*
 * Declares the reading-position queries on book_position, keyed for lookup by art_id. A position
 * is written, later confirmed by markAsSyncedWithServer once the matching last_update is known,
 * and can be reset, re-versioned or wiped. overrideBookPositionForArt is the one method with a
 * body; it combines the delete and the insert into a single transaction.
 */
package ru.calvovel.android.core.db.room.position

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.calvovel.android.core.models.position.fb3.BookPositionEntity

@Dao
interface BookPositionDao {

    @Query("SELECT * FROM book_position WHERE art_id = :artId")
    suspend fun getPositionByArtId(artId: Long): BookPositionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookPositionEntity: BookPositionEntity)

    @Query("DELETE FROM book_position WHERE art_id = :artId")
    suspend fun deleteBookPositionListForArt(artId: Long)

    /**
     * Deleting first removes every row for this art_id, not only the one the entity replaces. The
     * inserted row takes its art_id from the entity, not from the artId argument.
     */
    @Transaction
    suspend fun overrideBookPositionForArt(artId: Long, bookPositionEntity: BookPositionEntity) {
        deleteBookPositionListForArt(artId)
        insert(bookPositionEntity)
    }

    /**
     * Matching on last_update as well as the id means a row rewritten since that timestamp was
     * read stays unsynced.
     */
    @Query("UPDATE book_position SET synced_with_server = 1 WHERE book_position_id = :bookPositionId AND last_update = :lastUpdate")
    suspend fun markAsSyncedWithServer(bookPositionId: String, lastUpdate: String)

    @Query("SELECT art_id FROM book_position")
    suspend fun getAllArtIdList(): List<Long>

    /**
     * Applies to every row with this art_id.
     */
    @Query("UPDATE book_position SET synced_with_server = :isSynced WHERE art_id = :artId")
    suspend fun updateSyncedStatus(isSynced: Boolean, artId: Long)

    /**
     * A null version stores SQL NULL.
     */
    @Query("UPDATE book_position SET version = :version WHERE art_id = :artId")
    suspend fun updateVersion(version: Long?, artId: Long)

    @Query("DELETE FROM book_position")
    suspend fun clearTable()
}
