/*
 * Room DAO for the names of a book's right owners, keyed by book_id. Lookups and deletes are
 * scoped to one book, and a full replacement goes through resetBooksRightHolders.
 */
package ru.calvovel.android.core.db.room.rightowner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.room.RightOwnersEntity

@Dao
interface RightOwnersDao {
    @Query("SELECT * FROM $RIGHT_OWNER_TABLE WHERE $BOOK_ID =:bookId")
    suspend fun getRightHolderNamesByBookId(bookId: Long): List<RightOwnersEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rightHolderEntities: List<RightOwnersEntity>)

    @Query("DELETE FROM $RIGHT_OWNER_TABLE WHERE $BOOK_ID =:bookId")
    suspend fun deleteAllRightHoldersByBookId(bookId: Long)

    @Transaction
    suspend fun resetBooksRightHolders(bookId: Long, rightHolderEntities: List<RightOwnersEntity>) {
        deleteAllRightHoldersByBookId(bookId)
        insertAll(rightHolderEntities)
    }
}
