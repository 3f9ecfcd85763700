/*
 * Runs one of three SQL operations on a Room SQLiteConnection, picked by an integer code, with the
 * single Long value bound as the only parameter of each statement. The read maps every book_quote
 * row for an art id into a list of BookQuoteEntity. The two writes either mark a player speed as
 * synced or reset a read-goal row, and return Unit. The result type is Any?, so each caller must
 * know which code it passed and cast accordingly.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.quotes.BookQuoteEntity

// operation 0: quotes by art id, 1: mark player speed as synced, otherwise: reset read goal with id 1
class BookQuoteDaoOperationCallable(
    private val value: Long,
    private val operation: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * Codes outside 0 and 1 all run the read-goal reset for id 1, where the bound value becomes
     * last_updated_date.
     */
    override operator fun invoke(connection: SQLiteConnection): Any? = when (operation) {
        0 -> {
            connection.prepare("SELECT * FROM book_quote WHERE art_id = ?").use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, value)
                // All thirteen column indexes are looked up once before stepping, so a missing
                // column fails before any row is read.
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
                // The list starts empty and is returned as is when no quote matches the art id.
                val _result = mutableListOf<BookQuoteEntity>()
                while (_stmt.step()) {
                    val _item: BookQuoteEntity
                    val _tmpBookQuoteId: String
                    // getText is used without a null check for the columns the table declares NOT
                    // NULL.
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
                    val _tmp: Int
                    // Boolean columns are stored as integers and read as false for 0 and true for
                    // any nonzero value.
                    _tmp = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
                    _tmpIsMarkedAsNeedToDelete = _tmp != 0
                    val _tmpSyncedWithServer: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
                    _tmpSyncedWithServer = _tmp_1 != 0
                    val _tmpPercent: String
                    _tmpPercent = _stmt.getText(_columnIndexOfPercent)
                    val _tmpColorClass: String
                    _tmpColorClass = _stmt.getText(_columnIndexOfColorClass)
                    val _tmpColumnIsEpub: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfColumnIsEpub).toInt()
                    _tmpColumnIsEpub = _tmp_2 != 0
                    // column_title is the only nullable column, so it alone gets an isNull check
                    // and may stay null.
                    val _tmpColumnTitle: String?
                    if (_stmt.isNull(_columnIndexOfColumnTitle)) {
                        _tmpColumnTitle = null
                    } else {
                        _tmpColumnTitle = _stmt.getText(_columnIndexOfColumnTitle)
                    }
                    // Arguments are passed by position, so their order must match the
                    // BookQuoteEntity constructor exactly.
                    _item = BookQuoteEntity(_tmpBookQuoteId,_tmpArtId,_tmpText,_tmpNote,_tmpPointerStart,_tmpPointerEnd,_tmpLastUpdate,_tmpIsMarkedAsNeedToDelete,_tmpSyncedWithServer,_tmpPercent,_tmpColorClass,_tmpColumnIsEpub,_tmpColumnTitle)
                    _result.add(_item)
                }
                _result
            }
        }

        1 -> {
            // The update changes nothing and raises no error when no player_speed row has this art
            // id.
            connection.prepare("UPDATE player_speed SET synced = 1 WHERE art_id = ?").use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, value)
                _stmt.step()
            }
            Unit
        }

        else -> {
            // value is bound as last_updated_date, and read is reset to 0 only on the row with id
            // 1.
            connection.prepare("UPDATE read_goal SET read = 0, last_updated_date = ? WHERE id = 1").use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, value)
                _stmt.step()
            }
            Unit
        }
    }
}
