/*
 * Reads at most one audio_auto_bookmarks row for a given art id and maps its columns into an
 * AudioAutoBookmarkEntity, or, in the other branch, compares a BookSyncData book id with that same
 * art id. One object carries both the art id and a mode selector. The invoke method casts its
 * untyped argument to whatever the chosen branch needs, so a caller must pass a SQLiteConnection
 * for mode 0 and a BookSyncData otherwise, or the cast throws. The statement is prepared, bound,
 * stepped once and closed within a single call, so no statement state survives between calls.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.bookmark.audio.AudioAutoBookmarkEntity
import ru.calvovel.android.shelves.BookSyncData

// Mode 0 loads the auto bookmark of an art, any other mode checks whether sync data belongs to the art.
class AudioAutoBookmarkFirstQuery(
    @JvmField val artId: Long,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Returns AudioAutoBookmarkEntity? for mode 0 and Boolean for any other mode; the Any? return
     * type leaves the cast of the result to the caller.
     */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = arg as SQLiteConnection
                val _stmtSql = "SELECT * FROM audio_auto_bookmarks WHERE art_id = ?"
                val _stmt = _connection.prepare(_stmtSql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, artId)
                    // Column positions are looked up by name before stepping, so the table's
                    // column order does not matter to the mapping, but a missing column name
                    // throws here before any row is read.
                    val _columnIndexOfArtId = getColumnIndexOrThrow(_stmt, "art_id")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfChapterIndex = getColumnIndexOrThrow(_stmt, "chapter_index")
                    val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
                    val _columnIndexOfPositionInSeconds = getColumnIndexOrThrow(_stmt, "position_in_seconds")
                    val _columnIndexOfSyncWithServer = getColumnIndexOrThrow(_stmt, "sync_with_server")
                    val _columnIndexOfMarkToDelete = getColumnIndexOrThrow(_stmt, "mark_to_delete")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                    val _result: AudioAutoBookmarkEntity?
                    if (_stmt.step()) {
                        val _tmpArtId: Long
                        _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpChapterIndex: Int
                        // Integer columns come back as Long and are narrowed with toInt, which
                        // keeps only the low 32 bits, e.g. a stored 4294967301 (2^32 + 5) becomes
                        // 5.
                        _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
                        val _tmpPercent: Float
                        _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                        val _tmpPositionInSeconds: Int
                        _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                        val _tmpSyncWithServer: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfSyncWithServer).toInt()
                        // The flag is stored as an integer: 0 maps to false and any other value,
                        // such as 1 or -1, maps to true.
                        _tmpSyncWithServer = _tmp != 0
                        val _tmpMarkToDelete: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                        _tmpMarkToDelete = _tmp_1 != 0
                        val _tmpVersion: Long?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                        }
                        _result = AudioAutoBookmarkEntity(_tmpArtId,_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpPercent,_tmpPositionInSeconds,_tmpSyncWithServer,_tmpMarkToDelete,_tmpVersion)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the prepared statement even when a column lookup
                    // or a read throws.
                    _stmt.close()
                }
            }
            else -> {
                val data = arg as BookSyncData
                // No database access in this branch; the result is true only when the book id
                // equals artId.
                return data.bookId == artId
            }
        }
    }
}
