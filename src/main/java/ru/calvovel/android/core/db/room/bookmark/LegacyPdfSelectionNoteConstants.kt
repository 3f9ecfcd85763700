/*
 * Holds the table and column names of the PdfSelectionNote table as compile-time constants, so SQL
 * written against that table can refer to them in one place.
 */
package ru.calvovel.android.core.db.room.bookmark

object LegacyPdfSelectionNoteConstants {
    const val OLD_TABLE_NAME = "PdfSelectionNote"
    const val OLD_TABLE_COLUMN_ID = "_id"
    const val OLD_TABLE_COLUMN_ART_ID = "hub_id"
    const val OLD_TABLE_COLUMN_LAST_UPDATE = "last_update"
    const val OLD_TABLE_COLUMN_SYNCED_WITH_SERVER = "on_server"
    const val OLD_TABLE_COLUMN_IS_MARKED_AS_NEED_TO_DELETE = "deleted"
    const val OLD_TABLE_COLUMN_PAGE = "page_number"
    /**
     * group is an SQL keyword, so SQL using this column name must quote it.
     */
    const val OLD_TABLE_COLUMN_GROUP = "group"
    const val OLD_TABLE_COLUMN_PERCENT = "percent"
}
