/*
 * Reads the book_position row for one art_id over a SQLiteConnection the caller supplies and maps
 * it to a BookPositionEntity, or returns null when nothing matches. The object holds the art_id
 * and runs when invoked. The caller owns the connection and any transaction around it.
 */
package ru.calvovel.android.core.db.room.position

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.position.fb3.BookPositionEntity

class SelectBookPositionByArtIdFunction(private val artId: Long) : (SQLiteConnection) -> BookPositionEntity?  {
    override fun invoke(_connection: SQLiteConnection): BookPositionEntity? {
        // Only the first row the query yields is read. Any further rows with the same art_id are
        // ignored.
        val _sql: String = "SELECT * FROM book_position WHERE art_id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            // Indexes are looked up by name, so the column order in the table does not matter. A
            // missing column throws here, before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "book_position_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
            val _result: BookPositionEntity?
            if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpArtId: Long
                _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                val _tmpPointer: String
                _tmpPointer = _stmt.getText(_columnIndexOfPointer)
                val _tmpLastUpdate: String
                _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpPercent: String
                _tmpPercent = _stmt.getText(_columnIndexOfPercent)
                val _tmpSyncedWithServer: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
                // A stored integer becomes a Boolean through a nonzero test: 0 gives false, and 1
                // or 2 gives true.
                _tmpSyncedWithServer = _tmp != 0
                val _tmpVersion: Long?
                if (_stmt.isNull(_columnIndexOfVersion)) {
                    _tmpVersion = null
                } else {
                    _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                }
                val _tmpIsEpub: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsEpub).toInt()
                _tmpIsEpub = _tmp_1 != 0
                _result =
                    BookPositionEntity(_tmpId,_tmpArtId,_tmpPointer,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpVersion,_tmpIsEpub)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The statement is closed on every path, including when a read throws.
            _stmt.close()
        }
    }
}
