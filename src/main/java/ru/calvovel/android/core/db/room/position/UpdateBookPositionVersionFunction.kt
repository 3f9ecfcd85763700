/*
 * Sets the version column of every book_position row with the given art_id, over a connection the
 * caller supplies.
 */
package ru.calvovel.android.core.db.room.position

import androidx.sqlite.SQLiteConnection

class UpdateBookPositionVersionFunction(
    private val artId: Long,
    private val version: Long?,
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _sql: String = "UPDATE book_position SET version = ? WHERE art_id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmpVersion: Long? = version
            // A null version is bound as SQL NULL, which clears the column.
            if (_tmpVersion == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmpVersion)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, artId)
            // One step runs the update. If no row has that art_id, nothing changes and nothing is
            // thrown.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
