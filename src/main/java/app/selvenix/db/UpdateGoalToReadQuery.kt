/*
 * Writes the given reading goal into goal_to_read of the read_goal row with id 1, using one
 * prepared statement on the supplied connection.
 */
package app.selvenix.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateGoalToReadQuery(
    private val goalToRead: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement =
            _connection.prepare("UPDATE read_goal SET goal_to_read = ? WHERE id = 1")
        try {
            var _argIndex: Int = 1
            // SQLite parameters start at 1, so this fills the single placeholder.
            _stmt.bindLong(_argIndex, goalToRead.toLong())
            _stmt.step()
        } finally {
            // Closing in finally frees the statement even when bind or step throws.
            _stmt.close()
        }
    }
}
