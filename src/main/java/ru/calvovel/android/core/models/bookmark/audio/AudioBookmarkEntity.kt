/*
 * Room entity for a titled audio bookmark. It is keyed by the string id, not by artId, so one
 * artId can have many rows. Each row carries the chapter index, percent and seconds position, plus
 * flags that track server sync and pending deletion.
 */
package ru.calvovel.android.core.models.bookmark.audio

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unlike the automatic bookmark entities, this one has no version column and no isDataEqual
 * helper.
 */
@Entity(tableName = AudioBookmarkEntity.TABLE_NAME)
data class AudioBookmarkEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: Long,
    @ColumnInfo(name = COLUMN_CHAPTER_INDEX)
    val chapterIndex: Int,
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_PERCENT)
    val percent: Float,
    @ColumnInfo(name = COLUMN_POSITION_IN_SECONDS)
    val positionInSeconds: Int,
    @ColumnInfo(name = COLUMN_TITLE)
    val title: String,
    @ColumnInfo(name = COLUMN_SYNC_WITH_SERVER)
    val synchronizedWithServer: Boolean,
    @ColumnInfo(name = COLUMN_MARK_TO_DELETE)
    val markToDelete: Boolean,
) {
    /**
     * Changing any of these values renames the table or a column in the stored schema.
     */
    companion object {
        const val TABLE_NAME = "audio_bookmarks"
        const val COLUMN_ID = "id"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CHAPTER_INDEX = "chapter_index"
        const val COLUMN_PERCENT = "percent"
        const val COLUMN_POSITION_IN_SECONDS = "position_in_seconds"
        const val COLUMN_TITLE = "title"
        const val COLUMN_SYNC_WITH_SERVER = "sync_with_server"
        const val COLUMN_MARK_TO_DELETE = "mark_to_delete"
    }
}
