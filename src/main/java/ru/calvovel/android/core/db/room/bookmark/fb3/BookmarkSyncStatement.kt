package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Kind 0 marks a bookmark as synced by bookmark id ([sql]) and last update ([arg]);
 * any other kind runs the statement [sql] with the ids from [arg] bound in order
 */
class BookmarkSyncStatement(
    private val arg: Any?,
    private val kind: Int,
  private val sql: String
) : Function1<SQLiteConnection, Any> {
    /**
     * Parameter roles swap by kind: for kind 0, sql carries the bookmark id and arg the last
     * update text.
     */
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
      0 -> {
          // The last_update match makes this a no-op if the bookmark changed after the synced copy
          // was sent.
          val _stmt: SQLiteStatement = connection.prepare("UPDATE bookmark SET synced_with_server = 1 WHERE bookmark_id = ? AND last_update = ?")
          try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, sql)
              _argIndex = 2
              _stmt.bindText(_argIndex, arg as String)
              _stmt.step()
          } finally {
              _stmt.close()
          }
          Unit
      }
      else -> {
          // sql must hold exactly as many placeholders as arg has items, bound from index 1 in
          // list order.
          val _stmt: SQLiteStatement = connection.prepare(sql)
          try {
              var _argIndex: Int = 1
              for (_item: Number in (arg as List<Number>)) {
                  _stmt.bindLong(_argIndex, _item.toLong())
                  _argIndex++
              }
              // Steps once, so sql should be a write statement; any rows it yields are never read.
              _stmt.step()
          } finally {
              _stmt.close()
          }
          Unit
      }
    }
}
