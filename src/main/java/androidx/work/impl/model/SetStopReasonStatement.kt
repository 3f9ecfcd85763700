/*
 * Writes stop reason a, widened to Long for binding, into the workspec row whose id is b; an id
 * with no row changes nothing.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection

/** Stores stop reason [a] on work spec [b]. */
class SetStopReasonStatement(
    @JvmField val a: Int,
    @JvmField val b: String,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _connection = connection
        _connection.prepare("UPDATE workspec SET stop_reason=? WHERE id=?").use { _stmt ->
            var _argIndex = 1
            _stmt.bindLong(_argIndex, a.toLong())
            _argIndex = 2
            _stmt.bindText(_argIndex, b)
            _stmt.step()
        }
    }
}
