/*
 * Defines the Room row for one book quote in the book_quote table, with every column name taken
 * from the companion constants.
 */
package ru.calvovel.android.core.models.quotes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id alone is the primary key, so no two rows share an id; artId is a plain column with no index
 * or foreign key declared here.
 */
@Entity(tableName = BookQuoteEntity.TABLE_NAME)
data class BookQuoteEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_TEXT)
    val text: String,
    @ColumnInfo(name = COLUMN_NOTE)
    val note: String,
    @ColumnInfo(name = COLUMN_POINTER_START)
    val pointerStart: String,
    @ColumnInfo(name = COLUMN_POINTER_END)
    val pointerEnd: String,
    @ColumnInfo(name = COLUMN_LAST_UPDATE)
    val lastUpdate: String,
    @ColumnInfo(name = COLUMN_IS_MARKED_AS_NEED_TO_DELETE)
    val isMarkedAsNeedToDelete: Boolean,
    @ColumnInfo(name = COLUMN_SYNCED_WITH_SERVER)
    val syncedWithServer: Boolean,
    @ColumnInfo(name = COLUMN_PERCENT)
    val percent: String,
    @ColumnInfo(name = COLUMN_COLOR_CLASS)
    val colorClass: String,
    @ColumnInfo(name = COLUMN_IS_EPUB)
    val isEpub: Boolean,
    @ColumnInfo(name = COLUMN_TITLE)
    val title: String?,
) {

    /**
     * These strings are the stored table and column names; changing any value changes the schema
     * Room generates, so existing databases then need a migration.
     */
    companion object {
        const val TABLE_NAME = "book_quote"
        const val COLUMN_ID = "book_quote_id"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_TEXT = "text"
        const val COLUMN_NOTE = "note"
        const val COLUMN_POINTER_START = "pointer_start"
        const val COLUMN_POINTER_END = "pointer_end"
        const val COLUMN_LAST_UPDATE = "last_update"
        const val COLUMN_IS_MARKED_AS_NEED_TO_DELETE = "is_marked_as_need_to_delete"
        const val COLUMN_SYNCED_WITH_SERVER = "synced_with_server"
        const val COLUMN_PERCENT = "percent"
        const val COLUMN_COLOR_CLASS = "color_class"
        const val COLUMN_IS_EPUB = "column_is_epub"
        /**
         * title is the only nullable property, so this is the only column that accepts NULL.
         */
        const val COLUMN_TITLE = "column_title"
    }
}
