/*
 * Room access to per-book flag rows, read for one book or for a batch of books, and saved so that
 * a conflicting existing row is replaced rather than failing.
 */
package ru.calvovel.android.core.db.room.freedraft

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.room.IsFullFreeDraftFlagEntity

@Dao
interface IsFullFreeDraftFlagDao {

    @Query("SELECT * FROM is_draft_full_free_flag_table" +
            " WHERE book_id =:bookId")
    /**
     * Returns null when no row has this book id.
     */
    suspend fun getIsDraftFullFreeFlag(bookId: Long) : IsFullFreeDraftFlagEntity?

    @Query("SELECT * FROM is_draft_full_free_flag_table" +
            " WHERE book_id  IN (:bookIds)"
    )
    /**
     * Ids without a stored row are just absent, so the result can be shorter than bookIds.
     */
    suspend fun getIsDraftFullFreeFlagsByIds(bookIds: List<Long>) : List<IsFullFreeDraftFlagEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(entity: IsFullFreeDraftFlagEntity)
}
