/*
 * Maps a Room table of audio bookmarks. Each row is keyed by a string id and holds art and chapter
 * ids, a position in whole seconds plus a float percent, a title, a long last-updated value and
 * two boolean flags. The companion constants supply the table and column names used by the
 * annotations and available to queries.
 */
package ru.calvovel.android.core.models.bookmark.audio

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room takes the table name from the companion constant, so changing TABLE_NAME renames the table
 * and needs a migration for existing databases.
 */
@Entity(tableName = AudioSerialBookmarkEntity.TABLE_NAME)
data class AudioSerialBookmarkEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_LAST_UPDATED_AT)
    val lastUpdatedAt: Long,

    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,

    @ColumnInfo(name = COLUMN_CHAPTER_ID)
    val chapterId: Long,

    @ColumnInfo(name = COLUMN_PERCENT)
    val percent: Float,

    @ColumnInfo(name = COLUMN_POSITION_IN_SECONDS)
    val positionInSeconds: Int,

    @ColumnInfo(name = COLUMN_TITLE)
    val title: String,

    @ColumnInfo(name = COLUMN_SYNC_WITH_SERVER)
    val synchronizedWithServer: Boolean,

    @ColumnInfo(name = COLUMN_MARK_TO_DELETE)
    val markToDelete: Boolean
) {
    companion object {
        const val TABLE_NAME = "audio_serial_bookmarks"

        const val COLUMN_ID = "id"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_CHAPTER_ID = "chapter_id"
        const val COLUMN_LAST_UPDATED_AT = "last_updated_at"
        const val COLUMN_PERCENT = "percent"
        const val COLUMN_POSITION_IN_SECONDS = "position_in_seconds"
        const val COLUMN_SYNC_WITH_SERVER = "sync_with_server"
        const val COLUMN_TITLE = "title"
        const val COLUMN_MARK_TO_DELETE = "mark_to_delete"
    }
}
