/*
 * Runs one of two SQL operations on a caller-supplied SQLite connection, chosen by kind and keyed
 * by artId. Kind 0 deletes the art's ArtFiles rows and returns Unit. Any other kind reads
 * book_position and maps the first matching row to a BookPositionEntity, or returns null. Each
 * call prepares, binds and closes its own statement and leaves the connection open for the caller.
 */
package ru.calvovel.android.core.db.room.artfiles

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.position.fb3.BookPositionEntity

/**
 * Kind 0 deletes all art files of the art; any other kind reads the book position of the art.
 */
class SqliteConnectionAction(
    val artId: Long,
    val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * The return type is Any? because the branches yield different types, Unit or a nullable
     * entity, so callers must cast by the kind they passed.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (kind) {
            0 -> {
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM ArtFiles WHERE art_id = ?")
                try {
                    var _argIndex: Int = 1
                    // Argument indexes are 1-based, so index 1 fills the single placeholder.
                    _stmt.bindLong(_argIndex, artId)
                    // A delete yields no rows, so one step runs it and its result is ignored.
                    _stmt.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    _stmt.close()
                }
                return Unit
            }

            else -> {
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM book_position WHERE art_id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, artId)
                    // Columns are resolved by name before stepping, so a missing column throws
                    // instead of reading a wrong index.
                    val _columnIndexOfBookPositionId: Int = getColumnIndexOrThrow(_stmt, "book_position_id")
                    val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                    val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
                    val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
                    val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                    val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
                    val _result: BookPositionEntity?
                    if (_stmt.step()) {
                        val _tmpBookPositionId: String
                        _tmpBookPositionId = _stmt.getText(_columnIndexOfBookPositionId)
                        val _tmpArtId: Long
                        _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                        val _tmpPointer: String
                        _tmpPointer = _stmt.getText(_columnIndexOfPointer)
                        val _tmpLastUpdate: String
                        _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
                        val _tmpPercent: String
                        _tmpPercent = _stmt.getText(_columnIndexOfPercent)
                        val _tmpSyncedWithServer: Boolean
                        // Booleans are stored as integers, so any nonzero value maps to true, e.g.
                        // 2 gives true and 0 gives false.
                        _tmpSyncedWithServer = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                        val _tmpVersion: Long?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                        }
                        val _tmpIsEpub: Boolean
                        _tmpIsEpub = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                        _result =
                            BookPositionEntity(_tmpBookPositionId,_tmpArtId,_tmpPointer,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpVersion,_tmpIsEpub)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
