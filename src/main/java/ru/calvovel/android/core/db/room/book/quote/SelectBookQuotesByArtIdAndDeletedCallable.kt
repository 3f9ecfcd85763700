/*
 * Loads the book quotes for one art id whose deletion mark equals the given flag, running one
 * parameterized SELECT on a Room SQLiteConnection. Rows are read one at a time with step. Each row
 * is mapped, column by column, into a BookQuoteEntity that is added to the returned list.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.quotes.BookQuoteEntity

class SelectBookQuotesByArtIdAndDeletedCallable(
    private val artId: Long,
    private val deleted: Boolean,
) : (SQLiteConnection) -> List<BookQuoteEntity> {
    override operator fun invoke(connection: SQLiteConnection): List<BookQuoteEntity> {
        // SQLite has no boolean type, so the flag is bound as 1 or 0. A row stored with another
        // nonzero value, say 2, matches neither true nor false here, although it reads back as
        // true.
        val _tmp_deleted = if (deleted) 1L else 0L
        val _result = mutableListOf<BookQuoteEntity>()
        // Parameters are bound by 1-based position: the art id first, then the deletion flag,
        // matching the two placeholders in order.
        connection.prepare("SELECT * FROM book_quote WHERE art_id = ? AND is_marked_as_need_to_delete = ?").use { _stmt ->
            var _argIndex = 1
            _stmt.bindLong(_argIndex, artId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, _tmp_deleted)
            // Column indexes are resolved by name once per query and throw if a column is missing,
            // so a renamed column fails before any row is read.
            val _columnIndexOfBookQuoteId = getColumnIndexOrThrow(_stmt, "book_quote_id")
            val _columnIndexOfArtId = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
            val _columnIndexOfNote = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfPointerStart = getColumnIndexOrThrow(_stmt, "pointer_start")
            val _columnIndexOfPointerEnd = getColumnIndexOrThrow(_stmt, "pointer_end")
            val _columnIndexOfLastUpdate = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfIsMarkedAsNeedToDelete = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
            val _columnIndexOfSyncedWithServer = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfColorClass = getColumnIndexOrThrow(_stmt, "color_class")
            val _columnIndexOfColumnIsEpub = getColumnIndexOrThrow(_stmt, "column_is_epub")
            val _columnIndexOfColumnTitle = getColumnIndexOrThrow(_stmt, "column_title")
            // step returns false after the last row, so a query with no matches leaves the loop at
            // once and yields an empty list.
            while (_stmt.step()) {
                val _item: BookQuoteEntity
                val _tmpBookQuoteId: String
                // Columns declared NOT NULL are read with getText directly, without an isNull
                // check.
                _tmpBookQuoteId = _stmt.getText(_columnIndexOfBookQuoteId)
                val _tmpArtId: Long
                _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                val _tmpText: String
                _tmpText = _stmt.getText(_columnIndexOfText)
                val _tmpNote: String
                _tmpNote = _stmt.getText(_columnIndexOfNote)
                val _tmpPointerStart: String
                _tmpPointerStart = _stmt.getText(_columnIndexOfPointerStart)
                val _tmpPointerEnd: String
                _tmpPointerEnd = _stmt.getText(_columnIndexOfPointerEnd)
                val _tmpLastUpdate: String
                _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpIsMarkedAsNeedToDelete: Boolean
                val _tmp_1: Int
                // Integer flag columns become booleans: 0 gives false and anything else gives
                // true.
                _tmp_1 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
                _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
                val _tmpSyncedWithServer: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
                _tmpSyncedWithServer = _tmp_2 != 0
                val _tmpPercent: String
                _tmpPercent = _stmt.getText(_columnIndexOfPercent)
                val _tmpColorClass: String
                _tmpColorClass = _stmt.getText(_columnIndexOfColorClass)
                val _tmpColumnIsEpub: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfColumnIsEpub).toInt()
                _tmpColumnIsEpub = _tmp_3 != 0
                // column_title is nullable, so SQL NULL is kept as null rather than read as text.
                val _tmpColumnTitle: String?
                if (_stmt.isNull(_columnIndexOfColumnTitle)) {
                    _tmpColumnTitle = null
                } else {
                    _tmpColumnTitle = _stmt.getText(_columnIndexOfColumnTitle)
                }
                // Constructor arguments are positional, so adding or reordering an entity field
                // requires changing this call in the same order.
                _item = BookQuoteEntity(_tmpBookQuoteId,_tmpArtId,_tmpText,_tmpNote,_tmpPointerStart,_tmpPointerEnd,_tmpLastUpdate,_tmpIsMarkedAsNeedToDelete,_tmpSyncedWithServer,_tmpPercent,_tmpColorClass,_tmpColumnIsEpub,_tmpColumnTitle)
                _result.add(_item)
            }
        }
        return _result
    }
}
