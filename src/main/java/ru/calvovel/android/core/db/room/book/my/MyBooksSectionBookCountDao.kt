/*
 * Keeps per-user book counts by section. deleteAndInsert replaces the table contents with one row.
 * updateBooksCount adds the given counts onto the user's stored row. Each runs inside one
 * transaction.
 */
package ru.calvovel.android.core.db.room.book.my

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.room.MyBooksSectionBookCountDto

@Dao
abstract class MyBooksSectionBookCountDao {
    @Query("SELECT * FROM section_book_count WHERE user_id == :userId")
    abstract suspend fun getByUserId(userId: Long): MyBooksSectionBookCountDto?

    @Query("DELETE FROM section_book_count")
    abstract suspend fun delete()

    @Transaction
    open suspend fun deleteAndInsert(myBooksSectionBookCountDto: MyBooksSectionBookCountDto) {
        // Clears every user's row, so after the insert the table holds only this one.
        delete()
        insert(myBooksSectionBookCountDto)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(myBooksSectionBookCountDto: MyBooksSectionBookCountDto)

    @Transaction
    open suspend fun updateBooksCount(myBooksSectionBookCountDto: MyBooksSectionBookCountDto) {
        // With no stored row for the user there is nothing to add to, so the call changes nothing.
        val oldEntity = getByUserId(myBooksSectionBookCountDto.userId) ?: return
        // Each field is the stored value plus the given one, for example inProgress 3 plus 2 gives
        // 5.
        val updatedEntity = oldEntity.copy(
            inProgress = oldEntity.inProgress + myBooksSectionBookCountDto.inProgress,
            postponed = oldEntity.postponed + myBooksSectionBookCountDto.postponed,
            archive = oldEntity.archive + myBooksSectionBookCountDto.archive,
            lists = oldEntity.lists + myBooksSectionBookCountDto.lists,
            purchased = oldEntity.purchased + myBooksSectionBookCountDto.purchased,
            inLibrary = oldEntity.inLibrary + myBooksSectionBookCountDto.inLibrary,
            bySubscription = oldEntity.bySubscription + myBooksSectionBookCountDto.bySubscription,
            readed = oldEntity.readed + myBooksSectionBookCountDto.readed
        )
        // This also removes other users' rows before the summed row is written.
        delete()
        insert(updatedEntity)
    }
}
