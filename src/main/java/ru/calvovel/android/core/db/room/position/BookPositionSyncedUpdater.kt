/*
 * Writes the synced_with_server flag for every book_position row with the given art_id. It runs
 * one prepared UPDATE on the connection passed in and closes the statement afterwards.
 */
package ru.calvovel.android.core.db.room.position

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class BookPositionSyncedUpdater(
    private val params: Boolean,
    private val artId: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = connection.prepare("UPDATE book_position SET synced_with_server = ? WHERE art_id = ?")
        try {
            var _argIndex: Int = 1
            // The Boolean is stored as an integer, so true becomes 1 and false becomes 0.
            val _tmp: Int = if (params) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
