/*
 * Sets the version column of the audio_auto_bookmarks rows of one art, writing SQL NULL when
 * version is null; every row sharing that art id gets the same value.
 */
package app.db

import androidx.sqlite.SQLiteConnection

class AutoBookmarkVersionUpdate(
    @JvmField val artId: Long,
    @JvmField val version: Long?
) : Function1<SQLiteConnection, Unit> {

    override operator fun invoke(_connection: SQLiteConnection) {
        val _stmtSql = "UPDATE audio_auto_bookmarks SET version = ? WHERE art_id = ?"
        val _stmt = _connection.prepare(_stmtSql)
        try {
            var _argIndex = 1
            // bindLong takes no null, so a null version is bound with bindNull instead.
            if (version == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, version)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
