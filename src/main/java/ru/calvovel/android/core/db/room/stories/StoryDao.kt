/*
 * Room DAO for stories and their elements, offering bulk and single inserts that replace on key
 * conflict, plain and relation-loading reads, and a clear that empties both tables.
 */
package ru.calvovel.android.core.db.room.stories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.room.stories.StoryEntity
import ru.calvovel.android.core.models.room.stories.StoryEntityWithElements

@Dao
public interface StoryDao {

    @Query("SELECT * FROM stories")
    @Transaction
    public suspend fun getStoriesWithElements(): List<StoryEntityWithElements>

    @Query("SELECT * FROM stories")
    public suspend fun getAllStories(): List<StoryEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insertAll(story: List<StoryEntity>)

    /**
     * REPLACE deletes a conflicting row and inserts the new one instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insert(story: StoryEntity)

    @Query("DELETE FROM story_elements")
    public suspend fun clearStoryElements()

    @Query("DELETE FROM stories")
    public suspend fun clearStories()

    /**
     * Both deletes run in one transaction, so either both tables are emptied or neither is, with
     * stories deleted before elements.
     */
    @Transaction
    public suspend fun clear() {
        clearStories()
        clearStoryElements()
    }

}
