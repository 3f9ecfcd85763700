package ru.calvovel.android.core.db.room.position

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class PdfBookPositionVersionUpdater(
    private val params: Long?,
    private val artId: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = connection.prepare("UPDATE pdf_book_position SET version = ? WHERE art_id = ?")
        try {
            var _argIndex: Int = 1
            if (params == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, params)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, artId)
            // step runs the UPDATE once. If no row has this art_id, nothing changes and no error
            // is raised.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
