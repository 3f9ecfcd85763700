/*
 * Sets title on the book_shelf row whose id is bookShelfId when invoked with a SQLiteConnection.
 * It prepares the statement, binds, steps once and closes the statement.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateTitleStatement(
    private val title: String,
    private val bookShelfId: Long
) : (SQLiteConnection) -> Unit {
    public override fun invoke(_connection: SQLiteConnection) {
        val _sql: String = "UPDATE book_shelf SET title = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // title is a non-null String bound as text, so this statement cannot reset the column
            // to NULL.
            _stmt.bindText(_argIndex, title)
            _argIndex = 2
            _stmt.bindLong(_argIndex, bookShelfId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
