/*
 * Declares the Room queries for downloaded_webtoon_image, which holds the stored image files of a
 * webtoon chapter. Rows are inserted one by one and then fetched, deleted by chapter id, or
 * cleared all at once.
 */
package ru.calvovel.android.core.db.room.webtoon

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.room.DownloadedWebtoonImageDbEntity

@Dao
interface DownloadedWebtoonImageDao {
    /**
     * A row with an existing id replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadedImage(downloadedWebtoonImageDbEntity: DownloadedWebtoonImageDbEntity)

    /**
     * There is no ORDER BY, so callers must sort by the index field if they need page order.
     */
    @Query("SELECT * FROM downloaded_webtoon_image WHERE webtoon_chapter_id = :chapterId")
    suspend fun getDownloadedWebtoonChapter(chapterId: Long): List<DownloadedWebtoonImageDbEntity>

    @Query("DELETE FROM downloaded_webtoon_image WHERE webtoon_chapter_id = :chapterId")
    suspend fun removeDownloadedWebtoonChapterData(chapterId: Long)

    @Query("DELETE FROM downloaded_webtoon_image")
    suspend fun clear()
}
