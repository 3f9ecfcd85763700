/*
 * Describes one PDF bookmark row for Room. The row has a string primary key, the art it belongs to
 * and the page. Percent and last-update values are stored as text, and two flags record sync and
 * deletion state.
 */
package ru.calvovel.android.core.models.bookmark.pdf

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PdfBookmarkEntity.TABLE_NAME)
data class PdfBookmarkEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_PAGE)
    val pageNumber: Int,
    @ColumnInfo(name = COLUMN_LAST_UPDATE)
    val lastUpdate: String,
    @ColumnInfo(name = COLUMN_PERCENT)
    val percent: String,
    @ColumnInfo(name = COLUMN_SYNCED_WITH_SERVER)
    val syncedWithServer: Boolean,
    @ColumnInfo(name = COLUMN_IS_MARKED_AS_NEED_TO_DELETE)
    val isMarkedAsNeedToDelete: Boolean,
) {

    /**
     * Room reads these constants in the annotations above, so changing a value here changes the
     * table or column name that Room expects in the schema.
     */
    companion object {
        const val TABLE_NAME = "pdf_bookmark"
        const val COLUMN_ID = "pdf_bookmark_id"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_PAGE = "page"
        const val COLUMN_LAST_UPDATE = "last_update"
        const val COLUMN_PERCENT = "percent"
        const val COLUMN_SYNCED_WITH_SERVER = "synced_with_server"
        const val COLUMN_IS_MARKED_AS_NEED_TO_DELETE = "is_marked_as_need_to_delete"
    }
}
