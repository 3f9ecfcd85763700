/*
 * Reads the book_shelf rows whose id equals bookShelfId and turns each row into a BookShelfEntity.
 * The object is a function of a SQLiteConnection. Invoking it prepares the query, binds the id,
 * finds the four column positions, steps through the rows and returns the collected list. The
 * statement is closed on every exit.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class SelectBookShelvesByIdStatement(
    private val bookShelfId: Long
) : (SQLiteConnection) -> List<BookShelfEntity> {
    public override fun invoke(_connection: SQLiteConnection): List<BookShelfEntity> {
        val _sql: String = "SELECT * FROM book_shelf WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Positional parameters start at 1, so this fills the single placeholder in the WHERE
            // clause.
            _stmt.bindLong(_argIndex, bookShelfId)
            // Column positions are looked up by name once, before the loop; a column missing from
            // the result throws here instead of yielding a bad index.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfShelfId: Int = getColumnIndexOrThrow(_stmt, "shelf_id")
            val _columnIndexOfBooksCount: Int = getColumnIndexOrThrow(_stmt, "books_count")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _result: MutableList<BookShelfEntity> = mutableListOf()
            // step returns false when rows run out, so an id with no match gives an empty list,
            // never null.
            while (_stmt.step()) {
                val _item: BookShelfEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpShelfId: Int?
                if (_stmt.isNull(_columnIndexOfShelfId)) {
                    _tmpShelfId = null
                } else {
                    // SQLite integers come back as Long; toInt keeps only the low 32 bits, so a
                    // stored value beyond Int range wraps.
                    _tmpShelfId = _stmt.getLong(_columnIndexOfShelfId).toInt()
                }
                val _tmpBooksCount: Long
                _tmpBooksCount = _stmt.getLong(_columnIndexOfBooksCount)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                _item = BookShelfEntity(_tmpId,_tmpShelfId,_tmpBooksCount,_tmpTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs even when binding, lookup or reading throws, so the prepared statement is
            // always released.
            _stmt.close()
        }
    }
}
