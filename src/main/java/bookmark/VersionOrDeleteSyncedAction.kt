/*
 * Dispatches on firstArgLength: 0 selects version for chapterId and returns it as Long?, while any
 * other value deletes from synced_books and returns Unit. Both branches cast p1 to
 * SQLiteConnection and close the statement in finally.
 */
package bookmark

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * With selector 0 returns the auto bookmark version of a chapter (or null);
 * otherwise deletes the synced books that reference the id.
 */
internal class VersionOrDeleteSyncedAction(
  private val chapterId: Long,
  private val firstArgLength: Int,
) : Function1<Any, Any?> {
  override public fun invoke(p1: Any): Any? {
    return when (firstArgLength) {
      0 -> {
        val __connection: SQLiteConnection = p1 as SQLiteConnection
        val _sql: String = "SELECT version FROM webtoon_auto_bookmark WHERE chapter_id = ?"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, chapterId)
          // Null comes back both when no row matches and when version is NULL, so the two cases
          // look the same to callers.
          val _result: Long? = if (_stmt.step()) {
            val _tmp: Long?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(0)
            }
            _tmp
          } else {
            null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        val __connection: SQLiteConnection = p1 as SQLiteConnection
        val _sql: String = "DELETE FROM synced_books WHERE synced_audio_book_id == ? or synced_text_book_id == ? "
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // The same id fills both placeholders, so a row goes if either column equals it.
          _stmt.bindLong(_argIndex, chapterId)
          _argIndex = 2
          _stmt.bindLong(_argIndex, chapterId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    }
  }
}
