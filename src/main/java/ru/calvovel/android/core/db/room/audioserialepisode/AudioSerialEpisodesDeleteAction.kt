/*
 * Deletes every episode row whose parent book id matches bookId, on the given connection.
 */
package ru.calvovel.android.core.db.room.audioserialepisode

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class AudioSerialEpisodesDeleteAction(
    val bookId: Long
) : Function1<SQLiteConnection, Unit> {
  override fun invoke(connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare("DELETE FROM audio_serial_episode_entity_table_name WHERE parent_book_id = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId)
      // A single step executes the delete, and no rows are read back.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
