/*
 * ORMLite mapping of the notes table, where each row keeps a note's text and a foreign link to the
 * MigrationSelection it belongs to.
 */
package ru.calvovel.android.core.db.helpers

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = MigrationNote.NOTE_TABLE_NAME)
class MigrationNote() {

    @DatabaseField(generatedId = true)
    private var mId: Long = 0

    @DatabaseField(columnName = COLUMN_NAME_TEXT)
    var mText: String? = null

    /**
     * Stored as the parent selection's id, and foreignAutoRefresh makes ORMLite fill in the whole
     * selection whenever a note is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    var mSelection: MigrationSelection? = null

    constructor(_id: Long, text: String?) : this() {
        mId = _id
        mText = text
    }

    companion object {
        const val COLUMN_NAME_TEXT = "text"
        const val NOTE_TABLE_NAME = "notes"
    }
}
