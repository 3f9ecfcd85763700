/*
 * Puts two unrelated jobs behind one function value, chosen by the id given at construction. With
 * id 0 it takes a SQLiteConnection and returns the book_quote rows for artId whose
 * synced_with_server flag equals isSynced. With any other id it takes an
 * LTBookDownloadManager.Delegate, calls onBookDeleted with artId and isSynced, and returns Unit.
 * The public invoke accepts Any? and casts it, so the caller must pass the argument type that
 * matches id, or a ClassCastException is thrown. The query path maps each row to a BookQuoteEntity
 * and always closes its statement.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.quotes.BookQuoteEntity
import ru.calvovel.android.downloader.book.LTBookDownloadManager

class BookQuotesByArtIdAndSyncedOrDeleteCallbackFunction(
    val artId: Long,
    val id: Int,
    val isSynced: Boolean,
) : (Any?) -> Any? {
    /**
     * This private overload is reached only through the id 0 branch, because the cast in the
     * dispatcher picks which overload is called.
     */
    private fun invoke(_connection: SQLiteConnection): List<BookQuoteEntity> {
        // Position 1 binds art_id and position 2 the synced flag. There is no ORDER BY, so row
        // order is whatever SQLite returns.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM book_quote WHERE art_id = ? AND synced_with_server = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _argIndex = 2
            // Booleans are bound as 1 or 0, so isSynced = false matches only rows stored with
            // synced_with_server 0.
            val _tmp: Int = if (isSynced) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            // Resolving every column index by name before stepping lets SELECT * work in any
            // column order and fails early if a column is absent.
            val _columnIndexOfBookQuoteId: Int = getColumnIndexOrThrow(_stmt, "book_quote_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfPointerStart: Int = getColumnIndexOrThrow(_stmt, "pointer_start")
            val _columnIndexOfPointerEnd: Int = getColumnIndexOrThrow(_stmt, "pointer_end")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt,
                    "is_marked_as_need_to_delete")
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt,
                    "synced_with_server")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfColorClass: Int = getColumnIndexOrThrow(_stmt, "color_class")
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "column_is_epub")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "column_title")
            val _result: MutableList<BookQuoteEntity> = mutableListOf()
            // The loop ends when step returns false, so no matching rows gives an empty list.
            while (_stmt.step()) {
                val _item: BookQuoteEntity
                val _tmpBookQuoteId: String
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
                // Each integer flag read back counts as true for any non-zero value.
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
                val _tmpIsEpub: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsEpub).toInt()
                _tmpIsEpub = _tmp_3 != 0
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                // The constructor arguments are positional, so their order must follow
                // BookQuoteEntity's parameter order.
                _item =
                        BookQuoteEntity(_tmpBookQuoteId,_tmpArtId,_tmpText,_tmpNote,_tmpPointerStart,_tmpPointerEnd,_tmpLastUpdate,_tmpIsMarkedAsNeedToDelete,_tmpSyncedWithServer,_tmpPercent,_tmpColorClass,_tmpIsEpub,_tmpTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            // The finally block closes the statement on both return and exception.
            _stmt.close()
        }
    }

    /**
     * The delegate path does no database work and passes artId and isSynced straight through.
     */
    private fun invoke(delegate: LTBookDownloadManager.Delegate) {
        delegate.onBookDeleted(artId, isSynced)
    }

    /**
     * The result is a List of entities for id 0 and Unit for every other id.
     */
    override fun invoke(argument: Any?): Any? {
        // id 0 runs the quote query, any other id notifies a download delegate
        when (this.id) {
            0 -> {
                return invoke(argument as SQLiteConnection)
            }
            else -> {
                return invoke(argument as LTBookDownloadManager.Delegate)
            }
        }
    }
}
