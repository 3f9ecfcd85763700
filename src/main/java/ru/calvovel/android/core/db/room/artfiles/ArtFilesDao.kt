/*
 * Room data-access interface for the ArtFiles table and the art_files_revision table. Reads for
 * one art or a list of arts keep only rows with is_available = 1 by default, sorted by
 * chapter_index; the IncludingUnavailable variants drop that filter. One variant returns a Flow
 * that re-emits when the table changes. Two @Transaction methods group their deletes and inserts
 * so they commit together.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.calvovel.android.core.models.artfiles.ArtFileEntity

@Dao
interface ArtFilesDao {
    @Query("SELECT * FROM ArtFiles")
    suspend fun getAllArtFiles(): List<ArtFileEntity>

    @Query("DELETE FROM ArtFiles")
    suspend fun deleteAllArtFiles()

    @Query("DELETE FROM art_files_revision")
    suspend fun deleteArtFilesRevision()

    @Query("DELETE FROM ArtFiles WHERE art_id = :artId")
    suspend fun deleteAllArtFilesForArt(artId: Long)

    /**
     * With REPLACE, a row whose art_file_id already exists is deleted and rewritten instead of
     * raising a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(artFileEntity: ArtFileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(artFileEntityList: List<ArtFileEntity>)

    @Query("SELECT * FROM ArtFiles WHERE art_file_id = :artFileId")
    suspend fun getArtFile(artFileId: Long): ArtFileEntity?

    @Query("SELECT * FROM ArtFiles WHERE art_id IN (:artIds) AND is_available = 1 ORDER BY chapter_index ASC")
    suspend fun getAllArtFilesForArtList(artIds: List<Long>): List<ArtFileEntity>

    @Query("SELECT * FROM ArtFiles WHERE art_id = :artId AND is_available = 1 ORDER BY chapter_index ASC")
    suspend fun getAllArtFilesForArt(artId: Long): List<ArtFileEntity>

    @Query("SELECT * FROM ArtFiles WHERE art_id = :artId ORDER BY chapter_index ASC")
    suspend fun getAllArtFilesForArtIncludingUnavailable(artId: Long): List<ArtFileEntity>

    @Query("SELECT * FROM ArtFiles WHERE art_id = :artId ORDER BY chapter_index ASC")
    fun observeAllArtFilesForArtIncludingUnavailable(artId: Long): Flow<List<ArtFileEntity>>

    @Transaction
    suspend fun clearTable() {
        deleteAllArtFiles()
        deleteArtFilesRevision()
    }

    /**
     * Deleting and then inserting in one transaction replaces the art's whole file list
     * atomically; files missing from the new list are removed, not kept.
     */
    @Transaction
    suspend fun overrideArtFilesForArt(artId: Long, newArtFileEntityList: List<ArtFileEntity>) {
        deleteAllArtFilesForArt(artId)
        insertAll(newArtFileEntityList)
    }
}
