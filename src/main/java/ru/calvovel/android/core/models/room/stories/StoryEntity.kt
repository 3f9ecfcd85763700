/*
 * Defines the Room table row for a story: a generated id, plus an optional title and preview URL.
 */
package ru.calvovel.android.core.models.room.stories

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = StoryEntity.STORIES_TABLE_NAME)
data class StoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(COLUMN_ID)
    val id: Int = 0,
    @ColumnInfo(COLUMN_TITLE)
    val title: String? = null,
    @ColumnInfo(COLUMN_PREVIEW_URL)
    val previewUrl: String? = null
) {
    companion object {
        const val STORIES_TABLE_NAME = "stories"
        /**
         * The element table uses this same column name, story_id, as its link column, and the
         * relation joins stories to elements on it.
         */
        const val COLUMN_ID = "story_id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_PREVIEW_URL = "preview_url"
    }
}
