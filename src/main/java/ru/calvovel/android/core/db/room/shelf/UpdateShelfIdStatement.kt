/*
 * Sets shelf_id on the book_shelf row whose id is bookShelfId when invoked with a
 * SQLiteConnection. It prepares the statement, binds, steps once and closes the statement.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateShelfIdStatement(
    private val shelfId: Long,
    private val bookShelfId: Long
) : (SQLiteConnection) -> Unit {
    public override fun invoke(_connection: SQLiteConnection) {
        val _sql: String = "UPDATE book_shelf SET shelf_id = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // shelfId is written as a full Long, while SelectBookShelvesByIdStatement reads this
            // column back narrowed to Int.
            _stmt.bindLong(_argIndex, shelfId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, bookShelfId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
