/*
 * Defines a Room table row holding one PDF reading position: page, percent and last update as
 * text, a server-sync flag and an optional version. Table and column names are companion
 * constants, so queries can refer to them by name.
 */
package ru.calvovel.android.core.models.position.pdf

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = PdfBookPositionEntity.TABLE_NAME,
)
data class PdfBookPositionEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_ART_ID) val artId: Long,
    @ColumnInfo(name = COLUMN_PAGE) val pageNumber: Int,
    @ColumnInfo(name = COLUMN_LAST_UPDATE) val lastUpdate: String,
    @ColumnInfo(name = COLUMN_PERCENT) val percent: String,
    @ColumnInfo(name = COLUMN_SYNCED_WITH_SERVER) val syncedWithServer: Boolean,
    @ColumnInfo(name = COLUMN_VERSION) val version: Long?,
) {
    companion object {
        const val TABLE_NAME = "pdf_book_position"

        /**
         * The primary key is this string id rather than artId.
         */
        const val COLUMN_ID = "pdf_book_position_id"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_PAGE = "page"
        const val COLUMN_LAST_UPDATE = "last_update"
        const val COLUMN_PERCENT = "percent"
        const val COLUMN_SYNCED_WITH_SERVER = "synced_with_server"
        const val COLUMN_VERSION = "version"
    }
}
