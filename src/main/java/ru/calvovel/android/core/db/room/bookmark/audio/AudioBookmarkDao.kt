/*
 * Declares the Room queries on audio_bookmarks. Reads of one art's bookmarks skip rows with
 * mark_to_delete = 1. Deletion is two-phase: markAsDeleted sets mark_to_delete = 1 and
 * sync_with_server = 0, which hides a row from those reads while the unsynced queries still report
 * it. deleteAllMarkedAsReadyToDelete later removes the marked rows for an art. Renaming also
 * resets sync_with_server to 0, so edits surface as unsynced, and the Flow methods re-emit when
 * the table changes.
 */
package ru.calvovel.android.core.db.room.bookmark.audio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity

@Dao
interface AudioBookmarkDao {

    /**
     * REPLACE removes a row conflicting on a unique or primary key before inserting, so
     * re-inserting a bookmark overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(audioBookmarkEntity: AudioBookmarkEntity)

    /**
     * The REPLACE strategy applies to each element of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(audioBookmarkEntityList: List<AudioBookmarkEntity>)

    @Query("SELECT * FROM audio_bookmarks WHERE art_id = :artId AND mark_to_delete = 0")
    suspend fun getBookmarkListForArt(artId: Long): List<AudioBookmarkEntity>

    @Query("SELECT * FROM audio_bookmarks WHERE art_id = :artId AND mark_to_delete = 0")
    fun flowAllBookmarkListForArt(artId: Long): Flow<List<AudioBookmarkEntity>>

    /**
     * This returns a Flow despite its name, and it includes rows marked for deletion because
     * mark_to_delete is not filtered.
     */
    @Query("SELECT * FROM audio_bookmarks WHERE sync_with_server = 0")
    fun getNotSyncBookmarks(): Flow<List<AudioBookmarkEntity>>

    @Query("SELECT * FROM audio_bookmarks WHERE art_id = :artId AND chapter_index = :chapterIndex AND mark_to_delete = 0")
    fun flowBookmarkByArtAndChapter(artId: Long, chapterIndex: Int): Flow<List<AudioBookmarkEntity>>

    /**
     * Returns a list, so every unmarked bookmark at the same art, chapter and second is returned.
     */
    @Query("SELECT * FROM audio_bookmarks WHERE art_id = :artId AND chapter_index = :chapterIndex AND position_in_seconds = :seconds AND mark_to_delete = 0")
    suspend fun getBookmarkByArtSecondsAndChapter(artId: Long, chapterIndex: Int, seconds: Int): List<AudioBookmarkEntity>

    /**
     * Includes rows marked for deletion, since only sync_with_server is tested.
     */
    @Query("SELECT * FROM audio_bookmarks WHERE art_id = :artId AND sync_with_server = 0")
    suspend fun getNotSyncBookmarksForArt(artId: Long): List<AudioBookmarkEntity>

    /**
     * Renaming overwrites created_at with the given date and flags the row as unsynced.
     */
    @Query("UPDATE audio_bookmarks SET title = :title, sync_with_server = 0, created_at = :date WHERE id = :bookmarkId ")
    suspend fun renameBookmark(bookmarkId: String, title: String, date: Long)

    /**
     * Matches by position rather than id, so every bookmark at that art, chapter and second is
     * marked.
     */
    @Query("UPDATE audio_bookmarks SET mark_to_delete = 1, sync_with_server = 0 WHERE art_id = :artId AND chapter_index = :chapterIndex AND position_in_seconds = :seconds ")
    suspend fun markAsDeleted(artId: Long, chapterIndex: Int, seconds: Int)

    /**
     * Removes marked rows for the art whatever their sync_with_server value.
     */
    @Query("DELETE FROM audio_bookmarks WHERE art_id = :artId AND mark_to_delete = 1")
    suspend fun deleteAllMarkedAsReadyToDelete(artId: Long)

    @Query("DELETE FROM audio_bookmarks")
    suspend fun clearTable()
}
