/*
 * Runs one of two statements on the connection it is given, picking the branch from the kind fixed
 * at construction and binding the same id to its single parameter. In both branches the prepared
 * statement is closed in a finally block, so it is released whether the run returns or throws.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.SequenceSubscriptionEntity

public class ArtTagOrSequenceQuery(
  private val id: Long,
  private val kind: Int,
) : (SQLiteConnection) -> Any? {
  // Kind 0 deletes the tag links of an art; any other kind loads a sequence subscription by id.
  override fun invoke(_connection: SQLiteConnection): Any? {
    when (kind) {
      0 -> {
        val _sql: String = "DELETE FROM art_id_to_tag_id WHERE art_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.bindLong(1, id)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        // Unit is returned here, while null comes only from the lookup branch when no row matches.
        return Unit
      }
      else -> {
        val _sql: String = "SELECT * FROM sequenceSubscription WHERE _id =?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.bindLong(1, id)
          // Columns are found by name rather than by position, so the read does not depend on
          // column order; a missing column throws before any row is stepped.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
          val _columnIndexOfSequenceName: Int = getColumnIndexOrThrow(_stmt, "sequence_name")
          val _result: SequenceSubscriptionEntity?
          if (_stmt.step()) {
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpSequenceName: String
            _tmpSequenceName = _stmt.getText(_columnIndexOfSequenceName)
            _result = SequenceSubscriptionEntity(_tmpId,_tmpSequenceName)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
