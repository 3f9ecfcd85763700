/*
 * Reads every row of book_to_operator_sub_table whose book_id equals the constructor's id and maps
 * each row's book_id and operator_sub_id into a BookToOperatorSubscriptionEntity, in the order
 * SQLite returns them. An id with no rows gives an empty list.
 */
package ru.calvovel.android.core.db.room.bookidtooperatorsubid

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity

class SelectBookSubscriptionsAction(private val bookId: Long) : Function1<SQLiteConnection, List<BookToOperatorSubscriptionEntity>> {
  override fun invoke(_connection: SQLiteConnection): List<BookToOperatorSubscriptionEntity> {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM book_to_operator_sub_table WHERE book_id =?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId)
      // SELECT * leaves column positions to the table definition, so indices are looked up by
      // name; this throws if a column is missing.
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
      val _columnIndexOfOperatorSubId: Int = getColumnIndexOrThrow(_stmt, "operator_sub_id")
      val _result: MutableList<BookToOperatorSubscriptionEntity> = mutableListOf()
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
      // Runs even when the column lookup or a row read throws, so the statement is never left
      // open.
      _stmt.close()
    }
  }
}
