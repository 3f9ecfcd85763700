/*
 * Deletes every pdf_bookmark row of one art id whose deletion flag is 1. A single step runs the
 * statement, which returns no rows.
 */
package ru.calvovel.android.core.db.room.bookmark.pdf

import androidx.sqlite.SQLiteConnection

class PdfMarkedBookmarksDelete(
  private val artId: Long
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM pdf_bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _stmt.step()
    }
  }
}
