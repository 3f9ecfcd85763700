/*
 * Either lists the unsynced audio_bookmarks rows of one art as AudioBookmarkEntity objects or
 * deletes all pdf_bookmark rows of that art, depending on the mode fixed at construction. Both
 * branches take a SQLiteConnection through the untyped invoke argument, prepare one statement,
 * bind artId to its only placeholder and close the statement in finally. The read branch returns a
 * list and the delete branch returns Unit, so a caller must know which mode it built to use the
 * result.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity

// Mode 0 loads the unsynced audio bookmarks of an art, any other mode deletes its pdf bookmarks.
class AudioBookmarkSyncQuery(
    @JvmField val artId: Long,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = arg as SQLiteConnection
                // Only rows with sync_with_server = 0 come back, so every mapped item has
                // syncWithServer false.
                val _stmtSql = "SELECT * FROM audio_bookmarks WHERE art_id = ? AND sync_with_server = 0"
                val _stmt = _connection.prepare(_stmtSql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, artId)
                    // This table has a title column and no version column; columns are found by
                    // name, so their order in the table does not affect the mapping.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfChapterIndex = getColumnIndexOrThrow(_stmt, "chapter_index")
                    val _columnIndexOfArtId = getColumnIndexOrThrow(_stmt, "art_id")
                    val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
                    val _columnIndexOfPositionInSeconds = getColumnIndexOrThrow(_stmt, "position_in_seconds")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSyncWithServer = getColumnIndexOrThrow(_stmt, "sync_with_server")
                    val _columnIndexOfMarkToDelete = getColumnIndexOrThrow(_stmt, "mark_to_delete")
                    val _result = mutableListOf<AudioBookmarkEntity>()
                    while (_stmt.step()) {
                        val _item: AudioBookmarkEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpChapterIndex: Int
                        _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
                        val _tmpArtId: Long
                        _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                        val _tmpPercent: Float
                        _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                        val _tmpPositionInSeconds: Int
                        _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                        val _tmpTitle: String
                        // title is read with getText and no isNull check, matching the entity's
                        // non-null String field.
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSyncWithServer: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfSyncWithServer).toInt()
                        _tmpSyncWithServer = _tmp != 0
                        val _tmpMarkToDelete: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                        // mark_to_delete is copied as is, so unsynced bookmarks flagged for
                        // deletion are still included in the list.
                        _tmpMarkToDelete = _tmp_1 != 0
                        _item =
                            AudioBookmarkEntity(_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpArtId,_tmpPercent,_tmpPositionInSeconds,_tmpTitle,_tmpSyncWithServer,_tmpMarkToDelete)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _connection = arg as SQLiteConnection
                // Removes every pdf_bookmark row of the art, whatever its flags; step runs the
                // statement once and no row count is returned.
                val _stmtSql = "DELETE FROM pdf_bookmark WHERE art_id = ?"
                val _stmt = _connection.prepare(_stmtSql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, artId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // This branch returns Unit itself so that invoke's Any? result has a value here
                // too.
                return Unit
            }
        }
    }
}
