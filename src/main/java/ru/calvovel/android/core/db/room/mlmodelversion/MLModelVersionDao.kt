/*
 * Room DAO for the ML model version table that looks up one row by id, inserts a row replacing any
 * row with the same key, and deletes a row by id.
 */
package ru.calvovel.android.core.db.room.mlmodelversion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.room.MlModelVersionEntity

@Dao
interface MLModelVersionDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM $ML_MODEL_VERSION_TABLE WHERE $ID =:id")
    suspend fun getMlModelVersionById(id: String): MlModelVersionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMlModelVersion(entity: MlModelVersionEntity)

    @Query("DELETE FROM $ML_MODEL_VERSION_TABLE WHERE $ID =:id")
    suspend fun deleteById(id: String)
}
