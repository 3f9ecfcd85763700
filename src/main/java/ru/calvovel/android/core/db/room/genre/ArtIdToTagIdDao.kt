/*
 * Room DAO for the art_id_to_tag_id link table. It reads one art's tag relations and replaces that
 * art's tag links as a whole set.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity
import ru.calvovel.android.core.models.genre.relation.ArtToTagListRelation

@Dao
interface ArtIdToTagIdDao {
    @Transaction
    suspend fun overrideArtIdToTagId(artId: Long, artIdToTagIdEntityList: List<ArtIdToTagIdEntity>) {
        clearTagIdForArt(artId)
        insertList(artIdToTagIdEntityList)
    }

    @Query("SELECT * FROM art_id_to_tag_id WHERE art_id = :artId")
    suspend fun getArtIdToTagRelation(artId: Long): List<ArtToTagListRelation>

    @Query("DELETE FROM art_id_to_tag_id WHERE art_id = :artId")
    suspend fun clearTagIdForArt(artId: Long)

    /**
     * A conflicting row is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(artIdToTagIdEntityList: List<ArtIdToTagIdEntity>)
}
