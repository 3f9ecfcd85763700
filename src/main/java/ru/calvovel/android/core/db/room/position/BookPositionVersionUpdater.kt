package ru.calvovel.android.core.db.room.position

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class BookPositionVersionUpdater(
    private val params: Long?,
    private val artId: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = connection.prepare("UPDATE book_position SET version = ? WHERE art_id = ?")
        try {
            var _argIndex: Int = 1
            // A null version is bound as SQL NULL, which clears the column.
            if (params == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, params)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
