/*
 * Sets books_count on the book_shelf row whose id is bookShelfId when invoked with a
 * SQLiteConnection. It prepares the statement, binds both values, steps once and closes the
 * statement.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateBooksCountStatement(
    private val booksCount: Long,
    private val bookShelfId: Long
) : (SQLiteConnection) -> Unit {
    public override fun invoke(_connection: SQLiteConnection) {
        val _sql: String = "UPDATE book_shelf SET books_count = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, booksCount)
            // Indexes follow the placeholder order in the SQL: the count is 1 and the row id is 2;
            // swapping them would write to another row.
            _argIndex = 2
            _stmt.bindLong(_argIndex, bookShelfId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
