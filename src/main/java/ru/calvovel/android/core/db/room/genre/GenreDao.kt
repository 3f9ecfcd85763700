/*
 * Room DAO for the genre table: it reads all genres or only rows with is_root=1, replace-inserts
 * lists and clears the table.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.genre.GenreEntity

@Dao
internal interface GenreDao {

    @Query("SELECT * FROM genre")
    suspend fun getAllGenre(): List<GenreEntity>

    @Query("SELECT * FROM genre where is_root=1")
    suspend fun getRootGenres(): List<GenreEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(genreEntityList: List<GenreEntity>)

    @Query("DELETE FROM genre")
    suspend fun clearTable()

    /**
     * Clear and insert share one transaction, so a failed insert also undoes the clear.
     */
    @Transaction
    suspend fun overrideAllGenreList(genreEntityList: List<GenreEntity>) {
        clearTable()
        insertList(genreEntityList)
    }
}
