/*
 * Maps a Room table of book bookmarks keyed by a string id. Each row holds the art id, a note, two
 * boolean flags, an epub flag and an optional chapter title. Unlike the audio entity, the pointer,
 * last update and percent are all stored as text. Table and column names come from the companion
 * constants.
 */
package ru.calvovel.android.core.models.bookmark.fb3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = BookmarkEntity.TABLE_NAME)
data class BookmarkEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,

    @ColumnInfo(name = COLUMN_POINTER)
    val pointer: String,

    @ColumnInfo(name = COLUMN_LAST_UPDATE)
    val lastUpdate: String,

    @ColumnInfo(name = COLUMN_PERCENT)
    val percent: String,

    @ColumnInfo(name = COLUMN_SYNCED_WITH_SERVER)
    val syncedWithServer: Boolean,

    @ColumnInfo(name = COLUMN_NOTE)
    val note: String,

    @ColumnInfo(name = COLUMN_IS_MARKED_AS_NEED_TO_DELETE)
    val isMarkedAsNeedToDelete: Boolean,

    @ColumnInfo(name = COLUMN_IS_EPUB)
    val isEpub: Boolean,

    @ColumnInfo(name = COLUMN_CHAPTER_TITLE)
    val chapterTitle: String?
) {
    companion object {
        const val TABLE_NAME = "bookmark"

        /**
         * The primary key column is named bookmark_id, not id, so queries must use this constant
         * rather than the property name.
         */
        const val COLUMN_ID = "bookmark_id"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_POINTER = "pointer"
        const val COLUMN_LAST_UPDATE = "last_update"
        const val COLUMN_PERCENT = "percent"
        const val COLUMN_SYNCED_WITH_SERVER = "synced_with_server"
        const val COLUMN_NOTE = "note"
        const val COLUMN_IS_MARKED_AS_NEED_TO_DELETE = "is_marked_as_need_to_delete"
        const val COLUMN_IS_EPUB = "is_epub"
        /**
         * chapter_title is the only nullable column, so reads and filters on it must handle null.
         */
        const val COLUMN_CHAPTER_TITLE = "chapter_title"
    }
}
