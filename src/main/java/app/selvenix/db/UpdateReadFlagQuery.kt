/*
 * Sets the read column of the read_goal row with id 0 to the given value, using one prepared
 * statement.
 */
package app.selvenix.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateReadFlagQuery(
    private val readValue: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE read_goal SET read = ? WHERE id = 0")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, readValue.toLong())
            // step runs the UPDATE. If no row has id 0, nothing changes and no error is raised.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
