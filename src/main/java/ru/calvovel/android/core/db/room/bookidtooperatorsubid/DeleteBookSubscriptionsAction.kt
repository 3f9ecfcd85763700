/*
 * Deletes every row of book_to_operator_sub_table with the given book_id, closing the statement
 * even if binding or execution throws.
 */
package ru.calvovel.android.core.db.room.bookidtooperatorsubid

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteBookSubscriptionsAction(private val bookId: Long) : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM book_to_operator_sub_table WHERE book_id =?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId)
      // A single step executes the DELETE; matching no rows is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
