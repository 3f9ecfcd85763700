/*
 * Room DAO that keeps one revision string per art id. Saving replaces any existing row for the
 * same art, and reading returns null when no revision is stored.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.artfiles.ArtFilesRevisionEntity

@Dao
interface ArtFilesRevisionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRevision(artFilesRevisionEntity: ArtFilesRevisionEntity)

    @Query("SELECT revision FROM art_files_revision WHERE art_id = :artId")
    suspend fun getRevision(artId: Long): String?
}
