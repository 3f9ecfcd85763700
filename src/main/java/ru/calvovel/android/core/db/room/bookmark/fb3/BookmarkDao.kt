/*
 * Room DAO over the bookmark table, scoped mostly by art_id. The synced_with_server and
 * is_marked_as_need_to_delete flags let callers fetch unsynced rows, mark them synced, and purge
 * flagged rows. overrideAllBookmarkForArt replaces one art's set atomically.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

@Dao
interface BookmarkDao {
    /**
     * The delete and the insert share one transaction, so a failed insert rolls back the delete.
     * An empty list simply clears the art's bookmarks.
     */
    @Transaction
    suspend fun overrideAllBookmarkForArt(artId: Long, newBookmarkEntityList: List<BookmarkEntity>) {
        deleteBookmarkListForArt(artId)
        insertList(newBookmarkEntityList)
    }

    /**
     * Re-runs and emits whenever the bookmark table changes, including changes to rows of other
     * arts.
     */
    @Query("SELECT * FROM bookmark WHERE art_id = :artId")
    fun subscribeOnBookBookmarksByArtId(artId: Long): Flow<List<BookmarkEntity>>

    /**
     * REPLACE overwrites any existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(bookmarkEntityList: List<BookmarkEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmarkEntity: BookmarkEntity)

    /**
     * Removes only the rows whose flag equals 1 for that art.
     */
    @Query("DELETE FROM bookmark WHERE art_id = :artId AND is_marked_as_need_to_delete = 1")
    suspend fun deleteAllMarkedAsReadyToDelete(artId: Long)

    /**
     * The Boolean is bound as 1 or 0.
     */
    @Query("SELECT * FROM bookmark WHERE art_id = :artId AND synced_with_server = :synced")
    suspend fun getBookmarksBySyncedStatusForArt(
        artId: Long,
        synced: Boolean
    ): List<BookmarkEntity>

    @Query("SELECT * FROM bookmark WHERE art_id = :artId")
    suspend fun getAllBookmarkListForArt(artId: Long): List<BookmarkEntity>

    @Query("SELECT * FROM bookmark WHERE art_id = :artId AND is_marked_as_need_to_delete = :markedAsReadyToDelete")
    suspend fun getBookmarkListForArtByMarkedAsReadyToDelete(
        artId: Long,
        markedAsReadyToDelete: Boolean
    ): List<BookmarkEntity>

    @Query("DELETE FROM bookmark WHERE art_id = :artId")
    suspend fun deleteBookmarkListForArt(artId: Long)

    /**
     * Deletes the bookmarks of every art.
     */
    @Query("DELETE FROM bookmark")
    suspend fun clearTable()

    /**
     * Matching on last_update as well means that if the row's last_update has changed since, it is
     * not matched and stays unsynced.
     */
    @Query("UPDATE bookmark SET synced_with_server = 1 WHERE bookmark_id = :bookmarkId AND last_update = :lastUpdate")
    suspend fun markAsSyncedWithServer(bookmarkId: String, lastUpdate: String)
}
