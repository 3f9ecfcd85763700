/*
 * Overwrites the version column of the auto bookmark rows for one art id; a null value clears it.
 */
package app.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class UpdateAutoBookmarkVersionStatement(
    private val artId: Long,
    private val `value`: Long?,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _sql: String =
            "UPDATE audio_serial_auto_bookmarks SET version = ? WHERE art_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmpValue: Long? = `value`
            // A null value is bound as SQL NULL, so the column is cleared rather than set to 0.
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmpValue)
            }
            // The art id goes to the second placeholder because SET comes before WHERE in the
            // statement.
            _argIndex = 2
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
