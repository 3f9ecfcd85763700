/*
 * Reads every book-to-operator-subscription row for one book id by preparing a query on the given
 * connection, binding the id and turning each row into an entity.
 */
package ru.calvovel.android.core.db.room.bookidtooperatorsubid

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity

class BookOperatorSubsLoader(private val bookId: Long) :
    (SQLiteConnection) -> List<BookToOperatorSubscriptionEntity> {
    override fun invoke(_connection: SQLiteConnection): List<BookToOperatorSubscriptionEntity> {
        val _sql: String = "SELECT * FROM book_to_operator_sub_table WHERE book_id =?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Parameter indices start at 1, so this fills the single ? placeholder.
            _stmt.bindLong(_argIndex, bookId)
            // Column positions are found once, before stepping; a missing column throws before any
            // row is read.
            val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
            val _columnIndexOfOperatorSubId: Int = getColumnIndexOrThrow(_stmt, "operator_sub_id")
            val _result: MutableList<BookToOperatorSubscriptionEntity> = mutableListOf()
            // step() returns false after the last row, so a book with no matches gives an empty
            // list.
            while (_stmt.step()) {
                val _item: BookToOperatorSubscriptionEntity
                val _tmpBookId: Long
                _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
                val _tmpOperatorSubId: Long
                _tmpOperatorSubId = _stmt.getLong(_columnIndexOfOperatorSubId)
                _item = BookToOperatorSubscriptionEntity(_tmpBookId,_tmpOperatorSubId)
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs even when binding or reading throws, so the statement is released.
            _stmt.close()
        }
    }
}
