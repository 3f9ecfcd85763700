/*
 * Declares the suspend operations on story_elements: an insert and a bulk insert that replace rows
 * on key conflict, an update, a read of the rows with is_reviewed = 1, and a delete of all rows.
 * StoryElementsDao_Impl carries them out.
 */
package ru.calvovel.android.core.db.room.stories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.calvovel.android.core.models.room.stories.StoryElementEntity

@Dao
interface StoryElementsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
   suspend fun insert(storyElement: StoryElementEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(storyElements: List<StoryElementEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(storyElementEntity: StoryElementEntity)

    @Query("SELECT * FROM story_elements WHERE is_reviewed = 1")
    suspend fun getReviewedStoryElements(): List<StoryElementEntity>

    @Query("DELETE FROM story_elements")
    suspend fun clear()
}
