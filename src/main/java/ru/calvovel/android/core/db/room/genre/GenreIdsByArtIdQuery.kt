/*
 * Returns the genre ids linked to one art as Ints, an empty list when there are no links, and
 * closes the statement afterwards.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class GenreIdsByArtIdQuery(
  private val artId: Long,
) : (SQLiteConnection) -> Any? {
  override fun invoke(_connection: SQLiteConnection): Any {
    val _sql: String = "SELECT genre_id FROM art_id_to_genre_id WHERE art_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, artId)
      return buildList {
        while (_stmt.step()) {
          // Index 0 is genre_id, the only selected column; each stored Long is narrowed to Int.
          add(_stmt.getLong(0).toInt())
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
