package ru.calvovel.android.core.db.room.shelf

import androidx.sqlite.SQLiteConnection

/**
 * Sets title on the book_shelf row whose id equals rowId. Passing null is not possible with this
 * type.
 */
public class TitleUpdate(
    private val title: String,
    private val rowId: Long,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    val _stmt = _connection.prepare("UPDATE book_shelf SET title = ? WHERE id = ?")
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, title)
      _argIndex = 2
      _stmt.bindLong(_argIndex, rowId)

      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
