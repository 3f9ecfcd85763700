/*
 * Runs one UPDATE on the given connection that adds 1 to version in every webtoon_auto_bookmark
 * row for chapterId; in SQL a NULL version stays NULL.
 */
package bookmark

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Increments the auto bookmark version of [chapterId]. */
internal class IncrementBookmarkVersion(
  private val chapterId: Long,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    val _sql: String = "UPDATE webtoon_auto_bookmark SET version = version + 1 WHERE chapter_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chapterId)
      _stmt.step()
    } finally {
      // Closed in finally so a failed bind or step still releases the statement.
      _stmt.close()
    }
  }
}
