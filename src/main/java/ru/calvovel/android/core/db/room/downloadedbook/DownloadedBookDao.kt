/*
 * Declares suspending Room queries on the downloaded_book table: lookups by parent or by id,
 * single and bulk deletes, and insert.
 */
package ru.calvovel.android.core.db.room.downloadedbook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity

@Dao
interface DownloadedBookDao {

    @Query("SELECT * FROM downloaded_book")
    suspend fun getAll(): List<DownloadedBookEntity>

    @Query("SELECT * FROM downloaded_book WHERE parent_webtoon_id = :parentId")
    suspend fun getByParentId(parentId: Long): List<DownloadedBookEntity>

    /**
     * Returns null when no row matches; id is the primary key, so at most one row does.
     */
    @Query("SELECT * FROM downloaded_book WHERE downloaded_book_id = :artId")
    suspend fun getById(artId: Long): DownloadedBookEntity?

    @Query("DELETE FROM downloaded_book WHERE downloaded_book_id = :artId")
    suspend fun deleteById(artId: Long)

    @Query("DELETE FROM downloaded_book")
    suspend fun deleteAll()

    /**
     * A row with an existing id replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(downloadedBookEntity: DownloadedBookEntity)

}
