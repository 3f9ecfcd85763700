/*
 * Pairs a story with every element row whose story_id equals its id, and Room queries fill in the
 * list.
 */
package ru.calvovel.android.core.models.room.stories

import androidx.room.Embedded
import androidx.room.Relation

data class StoryEntityWithElements(
    @Embedded
    val story: StoryEntity,
    @Relation(
        parentColumn = StoryEntity.COLUMN_ID,
        entityColumn = StoryElementEntity.COLUMN_STORY_ID
    )
    val storyElements: List<StoryElementEntity>
)
