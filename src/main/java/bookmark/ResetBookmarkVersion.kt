/*
 * Runs one UPDATE on the given connection that sets version to 0 in each webtoon_auto_bookmark row
 * for chapterId, closing the statement in finally.
 */
package bookmark

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Resets the auto bookmark version of [chapterId] to 0. */
internal class ResetBookmarkVersion(
  private val chapterId: Long,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    val _sql: String = "UPDATE webtoon_auto_bookmark SET version = 0 WHERE chapter_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chapterId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
