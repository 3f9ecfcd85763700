/*
 * Declares the Room queries for serial auto bookmarks, looked up by art_id, which
 * AudioSerialAutoBookmarkDao_Impl carries out.
 */
package ru.calvovel.android.core.db.room.bookmark.audio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialAutoBookmarkEntity

@Dao
interface AudioSerialAutoBookmarkDao {

    @Query("SELECT * FROM audio_serial_auto_bookmarks WHERE art_id IN (:artIds)")
    suspend fun getLastAutoBookmarksForArtList(artIds: List<Long>): List<AudioSerialAutoBookmarkEntity>

    /**
     * Gives null when the art has no row. If several rows match, the first one read is returned.
     */
    @Query("SELECT * FROM audio_serial_auto_bookmarks WHERE art_id = :artId")
    suspend fun getLastAutoBookmarkForArt(artId: Long): AudioSerialAutoBookmarkEntity?

    @Query("SELECT * FROM audio_serial_auto_bookmarks WHERE sync_with_server = 0")
    suspend fun getNotSyncBookmarks(): List<AudioSerialAutoBookmarkEntity>

    /**
     * Maps each art_id to its version, which is null where the column holds NULL.
     */
    @Query("SELECT art_id, version FROM audio_serial_auto_bookmarks")
    fun getFlowOfLocalMapPositions(): Flow<Map<Long, Long?>>

    @Query("DELETE FROM audio_serial_auto_bookmarks")
    suspend fun clearTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmarkEntity: AudioSerialAutoBookmarkEntity)

    @Query("UPDATE audio_serial_auto_bookmarks SET version = :version WHERE art_id = :artId")
    suspend fun setVersionForBook(version: Long?, artId: Long)

    /**
     * Only sets the flag to 1. It returns to 0 only when insert writes an entity with
     * synchronizedWithServer false.
     */
    @Query("UPDATE audio_serial_auto_bookmarks SET sync_with_server = 1 WHERE art_id = :artId")
    suspend fun setSyncWithServer(artId: Long)
}
