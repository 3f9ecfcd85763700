/*
 * Runs one of three single-statement SQL operations on a Room SQLiteConnection, picked by the
 * operation code, with the one Long value bound as the only parameter. Both writes return Unit and
 * the read returns a nullable PlayerSpeedEntity, so callers get Any? and must cast to the type
 * their code expects.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.room.PlayerSpeedEntity

// operation 0: delete quotes marked for deletion, 1: player speed by art id, otherwise: reset read goal with id 0
class BookQuoteDaoMixedOperationCallable(
    private val value: Long,
    private val operation: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * Any code other than 0 or 1 falls to the read-goal reset, so an unexpected code still writes
     * to the database rather than failing.
     */
    override operator fun invoke(connection: SQLiteConnection): Any? = when (operation) {
        0 -> {
            connection.prepare("DELETE FROM book_quote WHERE art_id = ? AND is_marked_as_need_to_delete = 1").use { _stmt ->
                val _argIndex: Int = 1
                _stmt.bindLong(_argIndex, value)
                _stmt.step()
            }
            Unit
        }

        1 -> {
            connection.prepare("SELECT * FROM player_speed WHERE art_id = ?").use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, value)
                // Column indexes are resolved by name from the prepared statement and throw if
                // player_speed lacks a column.
                val _columnIndexOfArtId = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfSpeed = getColumnIndexOrThrow(_stmt, "speed")
                val _columnIndexOfSynced = getColumnIndexOrThrow(_stmt, "synced")
                // Only the first matching row is read, any further rows for the same art id are
                // ignored, and no row gives null.
                val _result: PlayerSpeedEntity?
                if (_stmt.step()) {
                    val _tmpArtId: Long
                    _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                    val _tmpSpeed: Float
                    _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed).toFloat()
                    val _tmpSynced: Boolean
                    val _tmp: Int
                    // synced is stored as an integer: 0 becomes false and any other value, such as
                    // 1 or 2, becomes true.
                    _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
                    _tmpSynced = _tmp != 0
                    _result = PlayerSpeedEntity(_tmpArtId,_tmpSpeed,_tmpSynced)
                } else {
                    _result = null
                }
                _result
            }
        }

        else -> {
            connection.prepare("UPDATE read_goal SET read = 0, last_updated_date = ? WHERE id = 0").use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, value)
                _stmt.step()
            }
            Unit
        }
    }
}
