/*
 * Declares a suspending batch insert of tags for Room to implement, where a row that clashes on
 * its primary key replaces the stored one.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import ru.calvovel.android.core.models.genre.TagEntity

@Dao
interface TagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(artTagEntityList: List<TagEntity>)
}
