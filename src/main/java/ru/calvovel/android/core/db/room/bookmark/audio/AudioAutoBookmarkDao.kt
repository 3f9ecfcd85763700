/*
 * Declares the Room queries on audio_auto_bookmarks, all addressed by art_id: an upsert, lookups
 * for one or many art ids, selection of rows not yet synced, marking rows as synced, setting a
 * version, and clearing the table. The generated implementation runs the suspend methods on the
 * database and exposes art_id to version pairs as an observable Flow.
 */
package ru.calvovel.android.core.db.room.bookmark.audio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.bookmark.audio.AudioAutoBookmarkEntity

@Dao
interface AudioAutoBookmarkDao {

    /**
     * REPLACE deletes a row that conflicts on a unique or primary key and then inserts the new
     * one, so re-inserting overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmarkEntity: AudioAutoBookmarkEntity)

    /**
     * Returns null when no row matches; if several match, only the first returned row is used.
     */
    @Query("SELECT * FROM audio_auto_bookmarks WHERE art_id = :artId")
    suspend fun getLastAutoBookmarkForArt(artId: Long): AudioAutoBookmarkEntity?

    @Query("SELECT * FROM audio_auto_bookmarks WHERE art_id IN (:artIds)")
    suspend fun getLastAutoBookmarksForArtList(artIds: List<Long>): List<AudioAutoBookmarkEntity>

    /**
     * Unsynced means sync_with_server stored as 0, which is how false is written.
     */
    @Query("SELECT * FROM audio_auto_bookmarks WHERE sync_with_server = 0")
    suspend fun getNotSyncBookmarks(): List<AudioAutoBookmarkEntity>

    /**
     * Each row becomes an art_id to version map entry; rows with a null version are left out, and
     * the flow re-emits when the table changes.
     */
    @Query("SELECT art_id, version FROM audio_auto_bookmarks")
    fun getFlowOfLocalMapPositions(): Flow<Map<Long, Long>>

    @Query("UPDATE audio_auto_bookmarks SET sync_with_server = 1 WHERE art_id = :artId")
    suspend fun setSyncWithServer(artId: Long)

    @Query("DELETE FROM audio_auto_bookmarks")
    suspend fun clearTable()

    @Query("SELECT * FROM audio_auto_bookmarks WHERE art_id = :artId AND sync_with_server = 0")
    suspend fun getNotSyncBookmarks(artId: Long): List<AudioAutoBookmarkEntity>

    /**
     * A null version stores SQL NULL, which drops that art from the map flow.
     */
    @Query("UPDATE audio_auto_bookmarks SET version = :version WHERE art_id = :artId")
    suspend fun setVersionForBook(version: Long?, artId: Long)
}
