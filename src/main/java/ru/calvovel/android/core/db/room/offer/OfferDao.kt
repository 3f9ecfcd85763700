/*
 * Room access to the offers table: upsert one OfferEntity, where REPLACE overwrites any row with
 * the same id, read every row, or clear the table, each as a suspend call.
 */
package ru.calvovel.android.core.db.room.offer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OfferDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createOrUpdate(offerEntity: OfferEntity)

    @Query("SELECT * FROM offers")
    suspend fun getAll(): List<OfferEntity>

    @Query("DELETE FROM offers")
    suspend fun deleteAll()

}
