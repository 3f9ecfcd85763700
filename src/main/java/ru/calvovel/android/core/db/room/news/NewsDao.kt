/*
 * Room DAO for the news table covering single and bulk inserts that replace rows on key conflict,
 * wiping the table, reading all rows, counting unopened items and setting one item's opened flag.
 */
package ru.calvovel.android.core.db.room.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.room.News

@Dao
interface NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(news: News)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(newsList: List<News>)

    @Query("DELETE FROM $NEWS_TABLE_NAME")
    suspend fun deleteAll()

    @Query("SELECT * FROM $NEWS_TABLE_NAME")
    suspend fun getAllNews(): List<News>

    /**
     * Counts only rows whose opened value is exactly 0.
     */
    @Query("SELECT COUNT(*) FROM $NEWS_TABLE_NAME WHERE opened == 0")
    suspend fun getCountNotRead(): Int

    @Query("UPDATE $NEWS_TABLE_NAME SET opened = :alreadyViewed WHERE id = :id")
    suspend fun updateViewed(id: Int, alreadyViewed: Int)
}
