/*
 * Holds the table and column names of the SelectionNote table as compile-time constants. It shares
 * the id, hub_id, percent, group, last_update, deleted and on_server names with the PDF variant
 * and adds pointer, text, note and class columns.
 */
package ru.calvovel.android.core.db.room.bookmark

object LegacySelectionNoteConstants {
    const val OLD_TABLE_NAME = "SelectionNote"

    const val OLD_TABLE_COLUMN_ID = "_id"
    const val OLD_TABLE_COLUMN_ART_ID = "hub_id"
    const val OLD_TABLE_COLUMN_PERCENT = "percent"
    /**
     * group is an SQL keyword, so SQL using this column name must quote it.
     */
    const val OLD_TABLE_COLUMN_GROUP = "group"
    const val OLD_TABLE_COLUMN_LAST_UPDATE = "last_update"
    const val OLD_TABLE_COLUMN_DELETED = "deleted"
    const val OLD_TABLE_COLUMN_SYNCED_WITH_SERVER = "on_server"
    const val OLD_TABLE_COLUMN_POINTER_START = "pointer_start"
    const val OLD_TABLE_COLUMN_POINTER_END = "pointer_end"
    const val OLD_TABLE_COLUMN_TEXT = "text"
    const val OLD_TABLE_COLUMN_NOTE = "note"
    const val OLD_TABLE_COLUMN_CLASS = "class"

}
