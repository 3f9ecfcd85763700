/*
 * Declares the Room queries for audio serial bookmarks, keyed by art_id, chapter_id and
 * position_in_seconds. They follow the same soft-delete and sync-flag scheme as the
 * audio_bookmarks queries in AudioBookmarkDao_Impl.
 */
package ru.calvovel.android.core.db.room.bookmark.audio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity

@Dao
interface AudioSerialBookmarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(audioSerialBookmarkEntityList: List<AudioSerialBookmarkEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(audioSerialBookmarkEntity: AudioSerialBookmarkEntity)

    /**
     * Renaming stamps last_updated_at with the given date and resets sync_with_server to 0, so the
     * unsynced queries return the row again.
     */
    @Query("UPDATE audio_serial_bookmarks SET title = :title, sync_with_server = 0, " +
            "last_updated_at = :date WHERE id = :bookmarkId ")
    suspend fun renameBookmark(bookmarkId: String, title: String, date: Long)

    /**
     * Flags every bookmark at that exact position instead of deleting it, which hides it from the
     * mark_to_delete = 0 reads until deleteAllMarkedAsReadyToDelete removes it.
     */
    @Query("UPDATE audio_serial_bookmarks SET mark_to_delete = 1, sync_with_server = 0 " +
            "WHERE art_id = :artId AND chapter_id = :chapterId AND position_in_seconds = :seconds ")
    suspend fun markAsDeleted(artId: Long, chapterId: Long, seconds: Int)

    @Query("DELETE FROM audio_serial_bookmarks WHERE art_id = :artId " +
            "AND mark_to_delete = 1")
    suspend fun deleteAllMarkedAsReadyToDelete(artId: Long)

    /**
     * Returns a list because several rows can share one art, chapter and second.
     */
    @Query("SELECT * FROM audio_serial_bookmarks WHERE art_id = :artId " +
            "AND chapter_id = :chapterId AND position_in_seconds = :seconds AND mark_to_delete = 0")
    suspend fun getBookmarkByArtSecondsAndChapter(
        artId: Long,
        chapterId: Long,
        seconds: Int
    ): List<AudioSerialBookmarkEntity>

    @Query("SELECT * FROM audio_serial_bookmarks WHERE art_id = :artId AND mark_to_delete = 0")
    fun flowAllBookmarkListForArt(artId: Long): Flow<List<AudioSerialBookmarkEntity>>

    @Query("SELECT * FROM audio_serial_bookmarks WHERE art_id = :artId AND mark_to_delete = 0")
    suspend fun getBookmarkListForArt(artId: Long): List<AudioSerialBookmarkEntity>

    @Query("SELECT * FROM audio_serial_bookmarks WHERE art_id = :artId AND sync_with_server = 0")
    suspend fun getNotSyncBookmarksForArt(artId: Long): List<AudioSerialBookmarkEntity>

    /**
     * There is no mark_to_delete filter here, so flagged rows are still emitted until they are
     * physically deleted.
     */
    @Query("SELECT * FROM audio_serial_bookmarks WHERE sync_with_server = 0")
    fun getNotSyncBookmarks(): Flow<List<AudioSerialBookmarkEntity>>
}
