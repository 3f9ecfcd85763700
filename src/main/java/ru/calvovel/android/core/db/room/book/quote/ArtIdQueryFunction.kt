/*
 * Runs one of two read queries against a SQLite connection for a given art id and turns each
 * result row into an entity, returning the list. The class is itself a function of a connection,
 * so a caller can hand it to whatever runs connection blocks. It returns Any, so the caller must
 * cast the result to the list type that matches the kind it chose. Both branches work the same
 * way: prepare a statement, bind the id to its one placeholder, look up column indexes by name
 * once, step through the rows, and close the statement in a finally block.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao_Impl
import ru.calvovel.android.core.models.quotes.BookQuoteEntity
import ru.calvovel.android.core.models.room.RightOwnersEntity

// kind 0 loads the book quotes of the art, any other kind loads its right owners
class ArtIdQueryFunction(
    private val artId: Long,
    private val kind: Int,
) : (SQLiteConnection) -> Any {
    /**
     * The result is a List<BookQuoteEntity> when kind is 0 and a List<RightOwnersEntity> for every
     * other value, so kind 1 and kind -5 both load right owners.
     */
    override fun invoke(_connection: SQLiteConnection): Any = when (kind) {
        0 -> {
            val _sql: String = "SELECT * FROM book_quote WHERE art_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // SQLite placeholder positions start at 1, not 0.
                _stmt.bindLong(_argIndex, artId)
                // Indexes are looked up by name because the query uses SELECT *, so the column
                // order in the table doesn't matter; a missing column makes the lookup throw
                // before any row is read.
                val _columnIndexOfBookQuoteId: Int = getColumnIndexOrThrow(_stmt, "book_quote_id")
                val _columnIndexOfQuoteArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
                val _columnIndexOfPointerStart: Int =
                    getColumnIndexOrThrow(_stmt, "pointer_start")
                val _columnIndexOfPointerEnd: Int =
                    getColumnIndexOrThrow(_stmt, "pointer_end")
                val _columnIndexOfLastUpdate: Int =
                    getColumnIndexOrThrow(_stmt, "last_update")
                val _columnIndexOfIsMarkedAsNeedToDelete: Int =
                    getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
                val _columnIndexOfIsSyncedWithServer: Int =
                    getColumnIndexOrThrow(_stmt, "synced_with_server")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfColorClass: Int =
                    getColumnIndexOrThrow(_stmt, "color_class")
                // These two column names carry a column_ prefix that the other columns lack, and
                // they must match the table exactly.
                val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "column_is_epub")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "column_title")
                val _result: MutableList<BookQuoteEntity> = mutableListOf()
                // step returns false once the rows run out, so an art with no quotes gives an
                // empty list.
                while (_stmt.step()) {
                    val _item: BookQuoteEntity
                    val _tmpBookQuoteId: String
                    // Every column except the title is read without a null check.
                    _tmpBookQuoteId = _stmt.getText(_columnIndexOfBookQuoteId)
                    val _tmpQuoteArtId: Long
                    _tmpQuoteArtId = _stmt.getLong(_columnIndexOfQuoteArtId)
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
                    val _tmp: Int
                    // Booleans are stored as integers, and any non-zero value counts as true: 0
                    // gives false, while 1 or 2 give true.
                    _tmp = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
                    _tmpIsMarkedAsNeedToDelete = _tmp != 0
                    val _tmpIsSyncedWithServer: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsSyncedWithServer).toInt()
                    _tmpIsSyncedWithServer = _tmp_1 != 0
                    val _tmpPercent: String
                    _tmpPercent = _stmt.getText(_columnIndexOfPercent)
                    val _tmpColorClass: String
                    _tmpColorClass = _stmt.getText(_columnIndexOfColorClass)
                    val _tmpIsEpub: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsEpub).toInt()
                    _tmpIsEpub = _tmp_2 != 0
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    // The arguments are positional, so their order must follow the parameter order
                    // of BookQuoteEntity.
                    _item = BookQuoteEntity(_tmpBookQuoteId,_tmpQuoteArtId,_tmpText,_tmpNote,_tmpPointerStart,_tmpPointerEnd,_tmpLastUpdate,_tmpIsMarkedAsNeedToDelete,_tmpIsSyncedWithServer,_tmpPercent,_tmpColorClass,_tmpIsEpub,_tmpTitle)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally frees the statement even when a column lookup or a read
                // throws.
                _stmt.close()
            }
        }
        else -> {
            // Right owners are matched on book_id, which gets the same artId value.
            val _sql: String = "SELECT * FROM right_owner_table WHERE book_id =?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfRightOwnerName: Int =
                    getColumnIndexOrThrow(_stmt, "right_owner_name")
                val _result: MutableList<RightOwnersEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: RightOwnersEntity
                    val _tmpBookId: Long
                    _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
                    val _tmpRightOwnerName: String
                    _tmpRightOwnerName = _stmt.getText(_columnIndexOfRightOwnerName)
                    _item = RightOwnersEntity(_tmpBookId,_tmpRightOwnerName)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
