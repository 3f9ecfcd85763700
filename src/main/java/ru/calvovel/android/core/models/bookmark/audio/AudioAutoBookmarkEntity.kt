/*
 * Room entity for an automatic audio bookmark: a saved playback position that is keyed by artId,
 * so the table holds at most one row per artId. The server-facing id, sync and delete flags and
 * the nullable version are stored alongside the position.
 */
package ru.calvovel.android.core.models.bookmark.audio

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AudioAutoBookmarkEntity.TABLE_NAME)
data class AudioAutoBookmarkEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_ID)
    val id: String,
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: Long,
    @ColumnInfo(name = COLUMN_CHAPTER_INDEX)
    val chapterIndex: Int,
    @ColumnInfo(name = COLUMN_PERCENT)
    val percent: Float,
    @ColumnInfo(name = COLUMN_POSITION_IN_SECONDS)
    val positionInSeconds: Int,
    @ColumnInfo(name = COLUMN_SYNC_WITH_SERVER)
    val synchronizedWithServer: Boolean,
    @ColumnInfo(name = COLUMN_MARK_TO_DELETE)
    val markToDelete: Boolean,
    @ColumnInfo(name = COLUMN_VERSION)
    val version: Long?
) {
    /**
     * Compares only the position fields and ignores id, createdAt, the flags and version, so rows
     * that differ only in sync state count as equal. Percent uses Float ==, so 0.5f matches 0.5f
     * but NaN never matches itself.
     */
    fun isDataEqual(other: AudioAutoBookmarkEntity): Boolean =
        artId == other.artId &&
                chapterIndex == other.chapterIndex &&
                percent == other.percent &&
                positionInSeconds == other.positionInSeconds

    /**
     * These names feed the annotations above, so changing one changes the stored schema.
     */
    companion object {
        const val TABLE_NAME = "audio_auto_bookmarks"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_ID = "id"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CHAPTER_INDEX = "chapter_index"
        const val COLUMN_PERCENT = "percent"
        const val COLUMN_POSITION_IN_SECONDS = "position_in_seconds"
        const val COLUMN_SYNC_WITH_SERVER = "sync_with_server"
        const val COLUMN_MARK_TO_DELETE = "mark_to_delete"
        const val COLUMN_VERSION = "version"
    }
}
