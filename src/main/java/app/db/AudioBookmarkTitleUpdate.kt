/*
 * Rewrites one audio bookmark's title and created_at, found by its string id, and resets
 * sync_with_server to 0, so the row again matches queries that select unsynced bookmarks.
 */
package app.db

import androidx.sqlite.SQLiteConnection

class AudioBookmarkTitleUpdate(
    @JvmField val title: String,
    @JvmField val createdAt: Long,
    @JvmField val bookmarkId: String
) : Function1<SQLiteConnection, Unit> {

    override operator fun invoke(_connection: SQLiteConnection) {
        val _stmtSql = "UPDATE audio_bookmarks SET title = ?, sync_with_server = 0, created_at = ? WHERE id = ? "
        val _stmt = _connection.prepare(_stmtSql)
        try {
            var _argIndex = 1
            // The three placeholders are bound in SQL order: title at 1, createdAt at 2,
            // bookmarkId at 3.
            _stmt.bindText(_argIndex, title)
            _argIndex = 2
            _stmt.bindLong(_argIndex, createdAt)
            _argIndex = 3
            _stmt.bindText(_argIndex, bookmarkId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
