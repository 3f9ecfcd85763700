/*
 * Looks up the stored revision text for one art id, returning null when no row exists or the
 * revision column is null.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class ArtFileRevisionQuery(
    val artId: Long
) : Function1<SQLiteConnection, String?> {
  override fun invoke(connection: SQLiteConnection): String? {
    val _stmt: SQLiteStatement = connection.prepare("SELECT revision FROM art_files_revision WHERE art_id = ?")
    try {
      _stmt.bindLong(1, artId)
      // Only the first row is read.
      return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
    } finally {
      _stmt.close()
    }
  }
}
