/*
 * Deletes the audio_bookmarks rows of one art whose mark_to_delete equals exactly 1, stepping the
 * prepared statement once and closing it in finally.
 */
package app.db

import androidx.sqlite.SQLiteConnection

class AudioBookmarkDeleteMarked(@JvmField val artId: Long) :
    Function1<SQLiteConnection, Unit> {

    override operator fun invoke(_connection: SQLiteConnection) {
        val _stmtSql = "DELETE FROM audio_bookmarks WHERE art_id = ? AND mark_to_delete = 1"
        val _stmt = _connection.prepare(_stmtSql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
