/*
 * Reads old bookmark, PDF bookmark and selection rows during a database upgrade, reshaping the old
 * tables in place where needed. getListenBookmarks adds missing columns to an old bookmark table
 * and fills them from Books and the old selection column, then loads bookmarks using only the
 * columns that exist. getPdfSelectionNote builds PdfSelectionNote objects from either PDFBookmarks
 * or PdfSelectionNote and then drops PDFBookmarks. migrateBookmarks turns Selections rows and
 * their notes into SelectionNote objects passed to coreDependency.addSelection, then returns what
 * the SelectionNote table holds. Under the Listen configuration the PDF and selection methods
 * return empty lists without touching any table.
 */
package ru.calvovel.android.core.db.helpers

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.core.util.Pair

import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

import java.sql.SQLException

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.dao.BookmarkDao
import ru.calvovel.android.core.db.dao.SelectionNoteDao
import ru.calvovel.android.core.di.CoreDependency
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.PdfSelectionNote
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.utils.getRandId
import ru.calvovel.android.logger.Logger

/**
 * Holds no state; its methods share only the database they are given.
 */
object OldVersionSelectionMigration {

    @Throws(SQLException::class)
    fun getListenBookmarks(db: SQLiteDatabase, bookmarkDao: BookmarkDao, logger: Logger): List<Bookmark> {
        // With no bookmark table there is nothing to read, so the result is an empty list and no
        // schema change is made.
        if (!DatabaseHelper.doesTableExist(db, "bookmark")) return listOf()
        // old bookmark table without book_id: add the new columns and fill them
        if (OldVersionBookMigration.fieldExists(db, "bookmark", "book_id") == null) {
            bookmarkDao.executeRaw(
                String.format(
                    "alter table %s add column %s integer;",
                    "bookmark",
                    "book_id"
                )
            )
            bookmarkDao.executeRaw(
                String.format(
                    "alter table %s add column %s string;",
                    "bookmark",
                    "bookmark_class"
                )
            )
            bookmarkDao.executeRaw(
                String.format(
                    "alter table %s add column %s string;",
                    "bookmark",
                    "xpath_start"
                )
            )
            logger.d("bookmark table has been modified")

            // The correlated subquery maps each row's old bookId value to Books._id through
            // Books.book_id; a row with no matching book gets NULL.
            val concatSql: String =
                "UPDATE bookmark SET book_id = (SELECT Books._id FROM Books WHERE Books.book_id = bookmark.bookId);"
            bookmarkDao.executeRaw(concatSql)

            // Copies the old bookmarkClass value into the new bookmark_class column.
            val bookmarkAtClassSql =
                "UPDATE bookmark SET bookmark_class =  + bookmarkClass;"
            bookmarkDao.executeRaw(bookmarkAtClassSql)
            logger.d("bookmark table set bookId")

            // RawRowMapper receives the values in SELECT order, so first is the id and second is
            // the old selection. All pairs are read before any row is updated.
            val oldBookmarkSelectionsCursor =
                bookmarkDao.queryRaw(
                    "SELECT id, selection FROM bookmark",
                    RawRowMapper<Pair<String, String>> { columnNames, resultColumns ->
                        Pair(resultColumns[0], resultColumns[1])
                    }
                )
            logger.d("bookmark table get selections")

            // Each old selection is copied into xpath_start of its own row, matched by id.
            oldBookmarkSelectionsCursor.results.forEach { bookmarkSelection ->
                bookmarkDao.executeRaw(
                    "UPDATE bookmark SET xpath_start = ? WHERE id = ?;",
                    bookmarkSelection.second,
                    bookmarkSelection.first
                )
            }
            logger.d("bookmark table set selections(xpath_start)")
        }
        // Mixes fixed names with names that fieldExists returns only when the column is present.
        // After filterNotNull, selectColumns never names one of those optional columns when it is
        // absent; for example, a table without percent simply loses that entry. The fixed names
        // are not checked.
        val bookmarkFields =
            listOf(
                "id", "group",
                OldVersionBookMigration.fieldExists(db, "bookmark", "mark_to_delete"),
                OldVersionBookMigration.fieldExists(db, "bookmark", "book_id"),
                "lastUpdate",
                OldVersionBookMigration.fieldExists(db, "bookmark", "xpath_start"),
                "bookmark_class",
                "title",
                OldVersionBookMigration.fieldExists(db, "bookmark", "percent"),
                "synchronizedWithServer"
            ).filterNotNull()
        // Fields not in bookmarkFields are not read from the database for the returned bookmarks.
        return bookmarkDao.queryBuilder()
            .selectColumns(bookmarkFields)
            .query()
    }

    @Suppress("MagicNumber", "NestedBlockDepth")
    fun getPdfSelectionNote(db: SQLiteDatabase): MutableList<PdfSelectionNote> {
        // Uses the globally stored configuration rather than a parameter, and returns before any
        // table is read or dropped.
        if (CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration == AppConfiguration.Listen) {
            return mutableListOf()
        }
        val notes = mutableListOf<PdfSelectionNote>()
        val pdfBookmarksExists = DatabaseHelper.doesTableExist(db, "PDFBookmarks")
        val pdfSelectionExists = DatabaseHelper.doesTableExist(db, "PdfSelectionNote")
        // PDFBookmarks is read only when PdfSelectionNote does not exist yet. If both tables
        // exist, PdfSelectionNote is read, and PDFBookmarks is dropped below without its rows
        // being read.
        if (pdfBookmarksExists && !pdfSelectionExists) {
            // Reads every column of PDFBookmarks. Its type column becomes the note's group, and
            // _id is taken as a string id.
            val cursor: Cursor = db.query(
                "PDFBookmarks",
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            while (cursor.moveToNext()) {
                val note = PdfSelectionNote()
                note.bookId = cursor.getLong(cursor.getColumnIndex("book_id"))
                note.setLastUpdate(cursor.getString(cursor.getColumnIndex("last_update")))
                val page = cursor.getInt(cursor.getColumnIndex("page_number"))
                note.setPageNumber(page)
                note.setId(cursor.getString(cursor.getColumnIndex("_id")))
                note.setTitle(cursor.getString(cursor.getColumnIndex("title")))
                note.setGroup(cursor.getInt(cursor.getColumnIndex("type")))
                notes.add(note)
            }
            cursor.close()
        } else if (pdfSelectionExists) {
            // group is quoted because it is an SQL keyword. The result column is still named
            // group, which is the name the constructor call below looks up.
            val cursor: Cursor = db.query(
                "PdfSelectionNote",
                arrayOf(
                    "_id",
                    "hub_id",
                    "\"group\"",
                    "percent",
                    "last_update",
                    "title",
                    "on_server",
                    "deleted",
                    "filename",
                    "page_number"
                ),
                null,
                null,
                null,
                null,
                null
            )
            while (cursor.moveToNext()) {
                // on_server and deleted become booleans only when the stored value is exactly 1,
                // so 0 or 2 gives false.
                val note = PdfSelectionNote(
                    cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getLong(cursor.getColumnIndex("hub_id")),
                    cursor.getInt(cursor.getColumnIndex("group")),
                    cursor.getString(cursor.getColumnIndex("percent")),
                    cursor.getString(cursor.getColumnIndex("last_update")),
                    cursor.getString(cursor.getColumnIndex("title")),
                    cursor.getInt(cursor.getColumnIndex("on_server")) == 1,
                    cursor.getInt(cursor.getColumnIndex("deleted")) == 1,
                    cursor.getString(cursor.getColumnIndex("filename")),
                    cursor.getInt(cursor.getColumnIndex("page_number"))
                )
                notes.add(note)
            }
            cursor.close()
        }
        // The drop runs after whichever branch was taken, so the returned list is what remains of
        // the PDFBookmarks rows that were read.
        if (pdfBookmarksExists) {
            db.execSQL("drop table PDFBookmarks")
        }
        return notes
    }

    @Throws(SQLException::class)
    fun migrateBookmarks(
        db: SQLiteDatabase,
        coreDependency: CoreDependency,
        connectionSource: ConnectionSource,
        selectionNoteDao: SelectionNoteDao
    ): List<SelectionNote> {
        // Selection migration does not apply to the Listen configuration, and an empty list is
        // returned without any query.
        if (coreDependency.appConfigurationProvider.appConfiguration == AppConfiguration.Listen) {
            return listOf()
        } else {
            // When Selections is absent, the whole conversion is skipped, but the final
            // SelectionNote query below still runs.
            if (DatabaseHelper.doesTableExist(db, "Selections")) {
                // selections need hub_id before they are migrated to SelectionNote
                if (!DatabaseHelper.isFieldExist(db, "Selections", "hub_id")) {
                    // Adds hub_id, then fills it only for rows whose book_id matches a book in
                    // Books. Rows with no match keep NULL.
                    db.execSQL("alter table Selections add column hub_id integer;")
                    db.execSQL("UPDATE Selections SET hub_id = (SELECT _id FROM Books WHERE Books.book_id = Selections.book_id) where EXISTS (SELECT _id FROM Books WHERE Books.book_id = Selections.book_id)")
                }
                if (!DatabaseHelper.doesTableExist(db, "SelectionNote")) {
                    // Creates the SelectionNote table through ORMLite when it is missing, so the
                    // final query has a table to read.
                    TableUtils.createTable(connectionSource, SelectionNote::class.java)
                }
                // The first pass loads every selection and its notes into memory; conversion
                // happens only after the cursor is closed.
                val selections = mutableListOf<MigrationSelection>()
                // selections from table "Selections"
                val cursor: Cursor = db.query(
                    "Selections",
                    arrayOf(
                        "_id",
                        "book_id",
                        "hub_id",
                        "\"group\"",
                        "selection_color",
                        "selection",
                        "last_update",
                        "title",
                        "extract_original_location",
                        "extract_selection_text",
                        "deleted",
                        "on_server"
                    ),
                    null,
                    null,
                    null,
                    null,
                    null
                )
                while (cursor.moveToNext()) {
                    val id = cursor.getString(cursor.getColumnIndex("_id"))
                    val artId = cursor.getString(cursor.getColumnIndex("book_id"))
                    val group = cursor.getInt(cursor.getColumnIndex("group"))
                    val color = cursor.getString(cursor.getColumnIndex("selection_color"))
                    val pointer = cursor.getString(cursor.getColumnIndex("selection"))
                    val updateTime = cursor.getString(cursor.getColumnIndex("last_update"))
                    val title = cursor.getString(cursor.getColumnIndex("title"))
                    val textBegin = cursor.getString(cursor.getColumnIndex("extract_original_location"))
                    val textEnd = cursor.getString(cursor.getColumnIndex("extract_selection_text"))
                    // note list for current selection
                    val notes = mutableListOf<MigrationNote?>()
                    // Runs one query per selection, loading the notes whose mSelection_id equals
                    // this selection's _id, in the order the database returns them.
                    var noteCursor: Cursor = db.query(
                        "notes",
                        arrayOf("mId", "mSelection_id", "text"),
                        "mSelection_id = ?",
                        arrayOf(cursor.getString(cursor.getColumnIndex("_id"))),
                        null,
                        null,
                        null
                    )
                    while (noteCursor.moveToNext()) {
                        val noteId = noteCursor.getLong(noteCursor.getColumnIndex("mId"))
                        val text = noteCursor.getString(noteCursor.getColumnIndex("text"))
                        val migrationNote = MigrationNote(noteId, text)
                        notes.add(migrationNote)
                    }
                    noteCursor.close()
                    // deleted and on_server stay raw integers here; they are not used when the
                    // SelectionNote is built below.
                    val isDeleted = cursor.getInt(cursor.getColumnIndex("deleted"))
                    val isOnServer = cursor.getInt(cursor.getColumnIndex("on_server"))
                    val hubId = cursor.getLong(cursor.getColumnIndex("hub_id"))

                    val selection = MigrationSelection(
                        id,
                        artId,
                        group,
                        color,
                        pointer,
                        updateTime,
                        title,
                        textBegin,
                        textEnd,
                        notes,
                        isDeleted,
                        isOnServer,
                        hubId
                    )
                    selections.add(selection)
                }
                cursor.close()

                // refers migration note.mSelection to selection
                selections.forEach { selection ->
                    selection.mNotesList?.forEach { note ->
                        note.mSelection = selection
                    }
                }

                for (selection in selections) {
                    // Only selections whose pointer yields at least one piece are converted. The
                    // first piece becomes xpathStart and the second, if present, becomes xpathEnd.
                    val bookIds = DatabaseHelper.cutPointer(selection.mSelectionPointer)
                    if (!bookIds.isNullOrEmpty()) {
                        // The book lookup key depends on the configuration. With isReadFree,
                        // Books._id is matched against the selection's hub_id; otherwise
                        // Books.book_id is matched against the old book_id. Either way, the
                        // matched row's _id becomes the new note's hubId.
                        val idColumn = if (CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration.isReadFree()) "_id" else "book_id"
                        val id = if (CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration.isReadFree()) selection.mHubId.toString() else selection.mArtId
                        val query = db.rawQuery(
                            "SELECT $idColumn,_id FROM Books WHERE $idColumn = ?",
                            arrayOf(id)
                        )
                        // A selection with no matching book is skipped without any message.
                        if (query.count > 0) {
                            query.moveToFirst()
                            val col = query.getColumnIndex("_id")
                            val hubId = query.getLong(col)
                            val bookmarkUrn = coreDependency.readerSelectionNoteBookmarkType
                            // The first note's text is the note text. The title is the second
                            // note's text when there is more than one note, the first note's text
                            // when the group equals readerSelectionNoteBookmarkType, and empty
                            // otherwise. For example, notes "a" and "b" give text "a" and title
                            // "b"; a single note "a" in the bookmark group gives "a" for both.
                            val noteText = selection.notes.getOrNull(0)?.mText ?: ""
                            val noteTitle = when {
                                selection.notes.size > 1 -> selection.notes[1]?.mText ?: ""
                                selection.mGroup == bookmarkUrn -> selection.notes.getOrNull(0)?.mText ?: ""
                                else -> ""
                            }
                            val xpathStart = bookIds[0]
                            val xpathEnd = if (bookIds.size > 1) bookIds[1] else null
                            // A null group is stored as 0.
                            val group = selection.mGroup ?: 0
                            val selectionColor = selection.mSelectionColor
                            val idS = getRandId()
                            // Every migrated note gets a new random id, the fixed epoch timestamp
                            // and a trailing 0, and is flagged as synchronized on the next line.
                            val noteSelection = SelectionNote(
                                idS,
                                hubId,
                                noteText,
                                noteTitle,
                                xpathStart,
                                xpathEnd,
                                group,
                                selectionColor,
                                "1970-01-01T00:00:00+00:00",
                                0
                            )
                            noteSelection.isSynchronized = true
                            // a point selection gets its end moved by the length of the selected text
                            if (noteSelection.xpathStart == noteSelection.xpathEnd
                                && noteSelection.xpathStart.contains(".")
                                && noteSelection.xpathStart.split(".").size > 1
                            ) {
                                val firstSector = noteSelection.xpathStart.split(".")[0]
                                val lastSector = noteSelection.xpathStart.split(".")[1].toIntOrNull()
                                if (lastSector != null) {
                                    noteSelection.xpathEnd = firstSector + "." + (lastSector +
                                            noteSelection.selectionText.length)
                                }
                            }
                            // Each converted selection is handed over one at a time, in the same
                            // order as the Selections cursor.
                            coreDependency.addSelection(noteSelection)
                        }
                        // Closes the lookup cursor for both matched and unmatched selections.
                        if (!query.isClosed) {
                            query.close()
                        }
                    }
                }
            }
            // Uses fixed column names plus epub, which is included only when that column exists.
            val selectionFields = listOf(
                "revision",
                "art_id",
                "pointer_start",
                "pointer_end",
                "class",
                "text",
                "note",
                "_id",
                "hub_id",
                "group",
                "percent",
                "last_update",
                "title",
                "on_server",
                "deleted",
                OldVersionBookMigration.fieldExists(db, "SelectionNote", "epub")
            ).filterNotNull()

            // Returns every row the SelectionNote table holds at this point, not only the ones
            // converted above.
            return selectionNoteDao
                .queryBuilder()
                .selectColumns(selectionFields)
                .query()
        }
    }
}
