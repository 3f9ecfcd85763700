/*
 * Runs one of two statements against a supplied SQLiteConnection, picked by mode. Mode 0 treats
 * key as an art_id and returns every audio_serial_bookmarks row for it that is not flagged
 * mark_to_delete, mapped to AudioSerialBookmarkEntity. Any other mode treats key as a
 * downloaded_book_id, deletes that downloaded_book row and returns Unit. Each branch prepares,
 * runs and closes its own statement within the call.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao_Impl
import ru.calvovel.android.core.db.room.downloadedbook.DownloadedBookDao_Impl
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity

/**
 * Mode 0 selects the live bookmarks of an art; any other mode deletes a downloaded book.
 */
class QueryOrDeleteStatement(
    val key: Long,
    val mode: Int,
) : Function1<SQLiteConnection, Any> {
    /**
     * The return type is Any because the branches yield different values: a mutable list of
     * entities for mode 0 and Unit otherwise. Callers must cast to what their mode produces.
     */
    override fun invoke(p1: SQLiteConnection): Any = when (mode) {
        0 -> AudioSerialBookmarkDao_Impl.Companion.run {
            val _stmt: SQLiteStatement = p1.prepare("SELECT * FROM audio_serial_bookmarks WHERE art_id = ? AND mark_to_delete = 0")
            try {
                var _argIndex: Int = 1
                // The query has only one placeholder, so key is bound at index 1 as the art_id
                // filter.
                _stmt.bindLong(_argIndex, key)
                // Every column index is resolved once before the loop, and a missing column throws
                // instead of yielding a wrong index.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfSyncWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
                val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
                val _result: MutableList<AudioSerialBookmarkEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: AudioSerialBookmarkEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpLastUpdatedAt: Long
                    _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                    val _tmpArtId: Long
                    _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                    val _tmpChapterId: Long
                    _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
                    val _tmpPercent: Float
                    // percent is narrowed from a double to Float, and the position below is
                    // truncated from a 64-bit read to Int, which keeps only its low 32 bits.
                    _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                    val _tmpPositionInSeconds: Int
                    _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpSyncWithServer: Boolean
                    // sync_with_server and mark_to_delete map nonzero to true. Because the query
                    // filters on mark_to_delete = 0, markToDelete is false on every returned item.
                    _tmpSyncWithServer = _stmt.getLong(_columnIndexOfSyncWithServer).toInt() != 0
                    val _tmpMarkToDelete: Boolean
                    _tmpMarkToDelete = _stmt.getLong(_columnIndexOfMarkToDelete).toInt() != 0
                    _item = AudioSerialBookmarkEntity(
                        id = _tmpId,
                        lastUpdatedAt = _tmpLastUpdatedAt,
                        artId = _tmpArtId,
                        chapterId = _tmpChapterId,
                        percent = _tmpPercent,
                        positionInSeconds = _tmpPositionInSeconds,
                        title = _tmpTitle,
                        synchronizedWithServer = _tmpSyncWithServer,
                        markToDelete = _tmpMarkToDelete,
                    )
                    _result.add(_item)
                }
                // The list is the value of the try block, so it is returned after the finally has
                // closed the statement. When no row matches, the list is empty.
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            DownloadedBookDao_Impl.Companion.run {
                val _stmt: SQLiteStatement = p1.prepare("DELETE FROM downloaded_book WHERE downloaded_book_id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    // A single step executes the DELETE. An id with no matching row changes
                    // nothing and raises no error.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            // This branch yields Unit no matter how many rows the delete affected, so the caller
            // cannot tell whether a row was removed.
            Unit
        }
    }
}
