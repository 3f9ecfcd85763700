/*
 * Runs a caller-supplied SQL statement on the given SQLite connection. Each number in args is
 * bound as a 64-bit integer to placeholders 1, 2, 3 and so on, in list order. In the reading mode
 * every result row's book_id and operator_sub_id become a BookToOperatorSubscriptionEntity, and
 * the list is returned. In the other mode the statement is stepped once and Unit is returned. The
 * prepared statement is closed on every path, including when binding or reading throws.
 */
package ru.calvovel.android.core.db.room.bookidtooperatorsubid

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity

// Mode 0 reads the matching rows, any other mode only executes the statement.
class BookSubscriptionBatchAction(val sql: String, val args: List<Number>, private val mode: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(_connection: SQLiteConnection): Any? = when (mode) {
      0 -> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
          var _argIndex: Int = 1
          for (_item: Number in args) {
            // toLong truncates fractional numbers toward zero, so a Double 2.7 binds as 2.
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
          }
          // Columns are found by name, so the SQL may list them in any order, but this throws if
          // its result lacks either column.
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfOperatorSubId: Int = getColumnIndexOrThrow(_stmt, "operator_sub_id")
          val _result: MutableList<BookToOperatorSubscriptionEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item_1: BookToOperatorSubscriptionEntity
            val _tmpBookId: Long
            _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
            val _tmpOperatorSubId: Long
            _tmpOperatorSubId = _stmt.getLong(_columnIndexOfOperatorSubId)
            _item_1 = BookToOperatorSubscriptionEntity(_tmpBookId,_tmpOperatorSubId)
            _result.add(_item_1)
          }
          // A query that matches nothing returns an empty list, not null.
          _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        val _stmt_1: SQLiteStatement = _connection.prepare(sql)
        try {
          var _argIndex_1: Int = 1
          for (_item_2: Number in args) {
            _stmt_1.bindLong(_argIndex_1, _item_2.toLong())
            _argIndex_1++
          }
          // One step runs a non-query statement to completion; its boolean result is ignored.
          _stmt_1.step()
        } finally {
          _stmt_1.close()
        }
        // Unit is produced only after the finally block has closed the statement.
        Unit
      }
    }
  }
