/*
 * Sets synced_with_server on every book_position row with the given art_id, over a connection the
 * caller supplies, and closes the statement afterwards.
 */
package ru.calvovel.android.core.db.room.position

import androidx.sqlite.SQLiteConnection

class UpdateSyncedWithServerFunction(private val synced: Boolean, private val artId: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _sql: String = "UPDATE book_position SET synced_with_server = ? WHERE art_id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // The flag is stored as an integer, 1 for true and 0 for false.
            val _tmp: Int = if (synced) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
