/*
 * Runs one write statement keyed by a single id, chosen by queryType, and returns Unit as Any? in
 * every branch. Each branch prepares its SQL, binds the id to the sole placeholder, runs it with
 * one step and closes the statement in finally. Nothing is read back, and a missing row is not an
 * error.
 */
package app.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// queryType 0 flags the auto bookmark as synced, 1 deletes the art's genre links,
// any other value deletes the sequence subscription with this id
public class SyncFlagOrDeleteStatement(
    private val artId: Long,
    private val queryType: Int,
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
        0 -> {
            // Sets sync_with_server to 1, the reverse of the 0 that the soft-delete updates write.
            val _sql: String = "UPDATE audio_serial_auto_bookmarks SET sync_with_server = 1 WHERE art_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        1 -> {
            // Removes every genre link row of the art in one statement, whatever their count.
            val _sql: String = "DELETE FROM art_id_to_genre_id WHERE art_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        else -> {
            // Every queryType other than 0 or 1 ends up here and deletes the subscription whose
            // _id equals the bound value.
            val _sql: String = "DELETE FROM sequenceSubscription WHERE _id =?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }
}
