/*
 * Sets shelf_id on the book_shelf row with the given id, binding the shelf id to parameter 1 and
 * the row id to parameter 2.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.sqlite.SQLiteConnection

public class ShelfIdUpdate(
    private val shelfId: Long,
    private val rowId: Long,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    val _stmt = _connection.prepare("UPDATE book_shelf SET shelf_id = ? WHERE id = ?")
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, shelfId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, rowId)

      // If no row matches rowId, the step completes with no row changed, and the statement is
      // closed either way.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
