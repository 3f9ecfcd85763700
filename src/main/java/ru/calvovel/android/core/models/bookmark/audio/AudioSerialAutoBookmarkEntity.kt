/*
 * Room entity for the automatic bookmark of a serial audio item. It is keyed by artId, so there is
 * one row per artId. The position is given by chapterId plus an optional chapterNumber, and
 * lastUpdatedAt is stored where the plain audio entity stores createdAt. Sync flags and the
 * nullable version go with the row.
 */
package ru.calvovel.android.core.models.bookmark.audio

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AudioSerialAutoBookmarkEntity.TABLE_NAME)
data class AudioSerialAutoBookmarkEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_ID)
    val id: String,
    @ColumnInfo(name = COLUMN_LAST_UPDATED_AT)
    val lastUpdatedAt: Long,
    @ColumnInfo(name = COLUMN_CHAPTER_ID)
    val chapterId: Long,
    @ColumnInfo(name = COLUMN_PERCENT)
    val percent: Float,
    @ColumnInfo(name = COLUMN_POSITION_IN_SECONDS)
    val positionInSeconds: Int,
    @ColumnInfo(name = COLUMN_SYNC_WITH_SERVER)
    val synchronizedWithServer: Boolean,
    @ColumnInfo(name = COLUMN_MARK_TO_DELETE)
    val markToDelete: Boolean,
    @ColumnInfo(name = COLUMN_VERSION)
    val version: Long?,
    @ColumnInfo(name = COLUMN_CHAPTER_NUMBER)
    val chapterNumber: Int?
) {
    /**
     * Checks only artId, chapter and position, ignoring id, timestamps, flags and version.
     * chapterNumber is nullable, so null against null counts as equal, while null against 3 does
     * not.
     */
    fun isDataEqual(other: AudioSerialAutoBookmarkEntity): Boolean = artId == other.artId &&
        chapterId == other.chapterId &&
        chapterNumber == other.chapterNumber &&
        percent == other.percent &&
        positionInSeconds == other.positionInSeconds

    /**
     * The entity annotations read these names, so editing one alters the stored schema.
     */
    companion object {
        const val TABLE_NAME = "audio_serial_auto_bookmarks"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_ID = "id"
        const val COLUMN_LAST_UPDATED_AT = "last_updated_at"
        const val COLUMN_CHAPTER_ID = "chapter_id"
        const val COLUMN_CHAPTER_NUMBER = "chapter_number"
        const val COLUMN_PERCENT = "percent"
        const val COLUMN_POSITION_IN_SECONDS = "position_in_seconds"
        const val COLUMN_SYNC_WITH_SERVER = "sync_with_server"
        const val COLUMN_MARK_TO_DELETE = "mark_to_delete"
        const val COLUMN_VERSION = "version"
    }
}
