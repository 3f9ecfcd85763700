/*
 * ORMLite mapping of the Selections table, keyed by a caller-supplied string id and carrying book
 * id, group, colour, pointer, timestamps, text fields and flag columns. Its notes live in the
 * notes table and are linked back through MigrationNote.mSelection, so ORMLite loads them eagerly
 * with the selection. getNotes exposes them as a List, and the full constructor assigns every
 * column at once.
 */
package ru.calvovel.android.core.db.helpers

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

import java.util.ArrayList

@DatabaseTable(tableName = MigrationSelection.SELECTION_TABLE_NAME)
class MigrationSelection() {

    /**
     * id = true makes this string the primary key, so ORMLite does not generate it and the caller
     * must set it before insert.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true)
    var mId: String? = null

    @DatabaseField(columnName = COLUMN_BOOK_ID)
    var mArtId: String? = null

    @DatabaseField(columnName = COLUMN_GROUP)
    var mGroup: Int? = null

    @DatabaseField(columnName = COLUMN_SELECTION_COLOR)
    var mSelectionColor: String? = null

    @DatabaseField(columnName = COLUMN_SELECTION)
    var mSelectionPointer: String? = null

    @DatabaseField(columnName = COLUMN_LAST_UPDATE)
    var mLastUpdated: String? = null

    @DatabaseField(columnName = COLUMN_TITLE)
    var mTitle: String? = null

    @DatabaseField(columnName = COLUMN_EX_OR_LOC)
    var mOriginalLocation: String? = null

    @DatabaseField(columnName = COLUMN_EX_SEL_TEXT)
    var mExtractSelectionText: String? = null

    /**
     * Being eager, this collection is filled with every notes row whose foreign selection id
     * equals mId each time a selection is read.
     */
    @ForeignCollectionField(eager = true)
    var mNotesList: Collection<MigrationNote>? = null

    @DatabaseField(columnName = COLUMN_DELETED)
    var mDeleted: Int? = null

    @DatabaseField(columnName = COLUMN_SYNCED)
    var mOnServer: Int? = null

    /**
     * Unlike the other columns this one is a non-null Long, and it is 0 when no hub id has been
     * set.
     */
    @DatabaseField(columnName = COLUMN_HUB_ID)
    var mHubId = 0L

    /**
     * A null collection yields an empty list, a collection that is already a List is returned as
     * is, and any other collection is copied into a new ArrayList in its iteration order.
     */
    fun getNotes(): List<MigrationNote> {
        val notes = mNotesList ?: return emptyList()
        return if (notes is List) notes else ArrayList(notes)
    }

    constructor(
        _id: String?,
        _artId: String?,
        _group: Int?,
        _selectionColor: String?,
        _selectionPtr: String?,
        _lastUpdate: String?,
        title: String?,
        originalLocation: String?,
        extractSelText: String?,
        noteList: Collection<MigrationNote>?,
        _deleted: Int?,
        _onServer: Int?,
        _hubId: Long
    ) : this() {
        mId = _id
        mArtId = _artId
        mGroup = _group
        mSelectionColor = _selectionColor
        mSelectionPointer = _selectionPtr
        mLastUpdated = _lastUpdate
        mTitle = title
        mOriginalLocation = originalLocation
        mExtractSelectionText = extractSelText
        // The given collection is stored by reference, not copied.
        mNotesList = noteList
        mDeleted = _deleted
        mOnServer = _onServer
        mHubId = _hubId
    }

    companion object {
        const val SELECTION_TABLE_NAME = "Selections"
        const val COLUMN_ID = "_id"
        const val COLUMN_BOOK_ID = "book_id"
        const val COLUMN_GROUP = "group"
        const val COLUMN_SELECTION_COLOR = "selection_color"
        const val COLUMN_SELECTION = "selection"
        const val COLUMN_LAST_UPDATE = "last_update"
        const val COLUMN_TITLE = "title"
        const val COLUMN_EX_SEL_TEXT = "extract_selection_text"
        const val COLUMN_EX_OR_LOC = "extract_original_location"
        const val COLUMN_DELETED = "deleted"
        const val COLUMN_SYNCED = "on_server"
        const val COLUMN_HUB_ID = "hub_id"
    }
}
