/*
 * Room DAO for the banners table that reads all rows in position order, reads one row by id,
 * inserts with replace, and swaps the whole contents in one transaction.
 */
package ru.calvovel.android.core.db.room.banner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.room.BannerEntity

@Dao
interface BannerDao {

    @Query("SELECT * FROM $BANNER_TABLE_NAME ORDER BY $BANNER_POSITION ASC")
    suspend fun getAll(): List<BannerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(banners: List<BannerEntity>)

    @Query("DELETE FROM $BANNER_TABLE_NAME")
    suspend fun deleteAll()

    @Query("SELECT * FROM $BANNER_TABLE_NAME WHERE $BANNER_ID = :id")
    suspend fun getById(id: Int): BannerEntity?

    @Transaction
    suspend fun resetTableContent(banners: List<BannerEntity>) {
        // The delete and insert share one transaction, so a failed insert also rolls back the
        // delete.
        deleteAll()
        insertAll(banners)
    }
}
