/*
 * Room DAO for the art_id_to_genre_id link table. It reads one art's genre ids, either bare or
 * paired with their genre rows, and replaces an art's whole link set at once.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.genre.ArtIdToGenreIdEntity
import ru.calvovel.android.core.models.genre.relation.ArtToGenreListRelation

@Dao
interface ArtIdToGenreIdDao {
    @Transaction
    suspend fun overrideArtIdToGenreId(artId: Long, artIdToGenreIdEntityList: List<ArtIdToGenreIdEntity>) {
        clearGenreIdForArt(artId)
        insertList(artIdToGenreIdEntityList)
    }

    @Query("SELECT * FROM art_id_to_genre_id WHERE art_id = :artId")
    suspend fun getArtIdToGenreRelation(artId: Long): List<ArtToGenreListRelation>

    @Query("SELECT genre_id FROM art_id_to_genre_id WHERE art_id = :artId")
    suspend fun getGenreIdListForArtFromRelation(artId: Long): List<Int>

    @Query("DELETE FROM art_id_to_genre_id WHERE art_id = :artId")
    suspend fun clearGenreIdForArt(artId: Long)

    /**
     * On a key conflict, REPLACE overwrites the existing row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(artIdToGenreIdEntityList: List<ArtIdToGenreIdEntity>)
}
