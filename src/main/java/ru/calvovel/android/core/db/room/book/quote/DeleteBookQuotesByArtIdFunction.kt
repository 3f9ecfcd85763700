/*
 * Deletes every book_quote row whose art_id equals artId, whatever its flags, as a function of a
 * SQLiteConnection. A single step runs the DELETE, and the statement is closed in finally even if
 * it throws.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteBookQuotesByArtIdFunction(
    val artId: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM book_quote WHERE art_id = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
