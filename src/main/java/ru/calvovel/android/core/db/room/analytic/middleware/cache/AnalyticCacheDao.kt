/*
 * Declares the Room queries over analytic_cache: lookup by id, listing by analytic_type, insert
 * that replaces on conflict, update by primary key and delete by id.
 */
package ru.calvovel.android.core.db.room.analytic.middleware.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.calvovel.android.core.models.room.AnalyticCacheDBEntity

@Dao
interface AnalyticCacheDao {
    @Query("SELECT * FROM analytic_cache WHERE id = :id")
    suspend fun getEvent(id: Int): AnalyticCacheDBEntity?

    @Query("SELECT * FROM analytic_cache WHERE analytic_type = :analyticType")
    suspend fun getAllEvents(analyticType: String): List<AnalyticCacheDBEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: AnalyticCacheDBEntity)

    /**
     * Matches the stored row by its primary key id. An entity whose id has no row changes nothing.
     */
    @Update
    suspend fun update(event: AnalyticCacheDBEntity)

    @Query("DELETE FROM analytic_cache WHERE id = :id")
    suspend fun deleteEvent(id: Int)
}
