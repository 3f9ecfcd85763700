/*
 * Applies the same soft-delete flags to the audio_serial_bookmarks table, matching by art id,
 * chapter id and exact second offset. The rows stay in the table with mark_to_delete 1 and
 * sync_with_server 0.
 */
package app.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class MarkSerialBookmarkDeletedUpdate(
    private val artId: Long,
    private val chapterId: Long,
    private val positionInSeconds: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _sql: String =
            "UPDATE audio_serial_bookmarks SET mark_to_delete = 1, sync_with_server = 0 WHERE art_id = ? AND chapter_id = ? AND position_in_seconds = ? "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _argIndex = 2
            // chapter_id is a Long and is bound directly, while the audio bookmark variant widens
            // an Int chapter index.
            _stmt.bindLong(_argIndex, chapterId)
            _argIndex = 3
            _stmt.bindLong(_argIndex, positionInSeconds.toLong())
            // One step executes the update, whether or not any row matches.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
