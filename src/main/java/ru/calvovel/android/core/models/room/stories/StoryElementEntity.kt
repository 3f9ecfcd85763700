/*
 * Defines the Room table row for one element of a story. Its column names are kept as constants in
 * the companion so that queries and relations can refer to them. Each element points to its story
 * through storyId, which is nullable and has no declared foreign key.
 */
package ru.calvovel.android.core.models.room.stories

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert. Unset fields fall back to defaults, such as a
 * duration of 5000 and isReviewed false.
 */
@Entity(tableName = StoryElementEntity.STORY_ELEMENT_TABLE_NAME)
data class StoryElementEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(COLUMN_ID)
    val id: Int = 0,
    @ColumnInfo(COLUMN_STORY_ID)
    val storyId: Int? = null,
    @ColumnInfo(COLUMN_STORY_TYPE)
    val type: String? = null,
    @ColumnInfo(COLUMN_ITEM_TYPE)
    val itemType: String? = null,
    @ColumnInfo(COLUMN_STORY_DEEPLINK)
    val itemDeeplink: String? = null,
    @ColumnInfo(COLUMN_BACKGROUND_URL)
    val imageBackgroundUrl: String? = null,
    @ColumnInfo(COLUMN_DURATION)
    val duration: Int = 5000,
    @ColumnInfo(COLUMN_TITLE)
    val title: String? = null,
    @ColumnInfo(COLUMN_TEXT)
    val text: String? = null,
    @ColumnInfo(COLUMN_IS_REVIEWED)
    val isReviewed: Boolean = false
) {
    companion object {
        const val STORY_ELEMENT_TABLE_NAME = "story_elements"
        const val COLUMN_ID = "story_element_id"
        /**
         * This has the same name as the story's id column, and StoryElementEntity rows are matched
         * to stories on it.
         */
        const val COLUMN_STORY_ID = "story_id"
        const val COLUMN_STORY_TYPE = "story_type"
        const val COLUMN_ITEM_TYPE = "story_item_type"
        const val COLUMN_STORY_DEEPLINK = "story_deep_link"
        const val COLUMN_BACKGROUND_URL = "background_url"
        const val COLUMN_DURATION = "duration"
        const val COLUMN_TITLE = "title"
        const val COLUMN_TEXT = "text"
        const val COLUMN_IS_REVIEWED = "is_reviewed"

        // Legacy column from the OrmLite entity, not a column of this entity
        const val OLD_COLUMN_ITEM_ID = "story_item_id"
    }
}
