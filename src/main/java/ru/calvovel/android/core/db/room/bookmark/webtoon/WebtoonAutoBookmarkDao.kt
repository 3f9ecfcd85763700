/*
 * Declares queries on webtoon_auto_bookmark, keyed by chapter id: insert or replace, read one row
 * or just its version, raise or reset the version, mark a row synced, list unsynced rows and clear
 * the table.
 */
package ru.calvovel.android.core.db.room.bookmark.webtoon

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.calvovel.android.core.models.room.WebtoonAutoBookmarkEntity

@Dao
interface WebtoonAutoBookmarkDao {
    /**
     * With REPLACE, inserting a chapter_id that already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(webtoonAutoBookmarkEntity: WebtoonAutoBookmarkEntity)

    /**
     * Returns null when no row has this chapter id.
     */
    @Query("SELECT * FROM webtoon_auto_bookmark WHERE chapter_id = :chapterId")
    suspend fun getWebtoonAutoBookmark(chapterId: Long): WebtoonAutoBookmarkEntity?

    @Query("SELECT version FROM webtoon_auto_bookmark WHERE chapter_id = :chapterId")
    suspend fun getVersionByArtId(chapterId: Long): Long?

    @Query("UPDATE webtoon_auto_bookmark SET version = version + 1 WHERE chapter_id = :chapterId")
    suspend fun incrementVersionForAutoBookmark(chapterId: Long)

    @Query("UPDATE webtoon_auto_bookmark SET version = 0 WHERE chapter_id = :chapterId")
    suspend fun initVersion(chapterId: Long)

    @Query("UPDATE webtoon_auto_bookmark SET synced = 1 WHERE chapter_id = :chapterId")
    suspend fun updateSynced(chapterId: Long)

    /**
     * synced 0 picks rows not yet marked by updateSynced.
     */
    @Query("SELECT * FROM webtoon_auto_bookmark WHERE synced = 0")
    suspend fun getAllNotSyncedAutoBookmarks(): List<WebtoonAutoBookmarkEntity>

    @Query("DELETE FROM webtoon_auto_bookmark")
    suspend fun clear()
}
