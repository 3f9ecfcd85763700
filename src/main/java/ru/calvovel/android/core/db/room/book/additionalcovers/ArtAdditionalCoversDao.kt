/*
 * Room queries for the art_additional_cover table, keyed by art_id: a bulk insert that overwrites
 * conflicting rows, a read and a delete for one art, and a replace step that chains the delete and
 * the insert.
 */
package ru.calvovel.android.core.db.room.book.additionalcovers

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.calvovel.android.core.models.room.ArtAdditionalCoverEntity

@Dao
interface ArtAdditionalCoversDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(covers: List<ArtAdditionalCoverEntity>)

    @Query("SELECT * from art_additional_cover WHERE art_id = :artId")
    suspend fun getAdditionalCoversByArtId(artId: Long): List<ArtAdditionalCoverEntity>

    @Query("DELETE FROM art_additional_cover WHERE art_id = :artId")
    suspend fun deleteAllAdditionalCoversByArtId(artId: Long)

    /**
     * The delete comes first, so old covers missing from the new list are gone. Both steps commit
     * or roll back together, and an empty list leaves the art with no additional covers.
     */
    @Transaction
    suspend fun overrideAdditionalCovers(artId: Long, covers: List<ArtAdditionalCoverEntity>) {
        deleteAllAdditionalCoversByArtId(artId)
        insertAll(covers)
    }
}
