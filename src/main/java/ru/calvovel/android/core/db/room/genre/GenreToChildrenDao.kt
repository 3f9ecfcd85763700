/*
 * Room DAO for parent-to-child genre links: it replace-inserts lists, clears the table, loads a
 * parent's links with each child genre, and replaces everything.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.genre.GenreToChildrenEntity
import ru.calvovel.android.core.models.genre.relation.ParentGenreIdToChildGenreRelation

@Dao
internal interface GenreToChildrenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(genreToChildrenEntityList: List<GenreToChildrenEntity>)

    @Query("DELETE FROM genre_to_children")
    suspend fun clearTable()

    @Query("SELECT * FROM genre_to_children WHERE parent_id = :parentGenreId")
    @Transaction
    suspend fun getParentGenreIdToChildGenreRelation(parentGenreId: Int): List<ParentGenreIdToChildGenreRelation>

    /**
     * Clears, then inserts, in one transaction, so a failed insert rolls back the clear as well.
     */
    @Transaction
    suspend fun overrideAllGenreList(genreToChildrenEntityList: List<GenreToChildrenEntity>) {
        clearTable()
        insertList(genreToChildrenEntityList)
    }
}
