/*
 * Sets books_count on the book_shelf row with the given id, binding the count to parameter 1 and
 * the id to parameter 2, then closes the statement.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.sqlite.SQLiteConnection

public class BooksCountUpdate(
    private val booksCount: Long,
    private val rowId: Long,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    val _stmt = _connection.prepare("UPDATE book_shelf SET books_count = ? WHERE id = ?")
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, booksCount)
      _argIndex = 2
      _stmt.bindLong(_argIndex, rowId)

      // A single step applies the update, and it changes no rows if no row has that id.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
