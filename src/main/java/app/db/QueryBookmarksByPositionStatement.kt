/*
 * Reads the audio_serial_bookmarks rows for one art, chapter and position in seconds that are not
 * flagged mark_to_delete, and maps each row to an AudioSerialBookmarkEntity. The caller passes a
 * SQLiteConnection to invoke. The statement is prepared, bound, stepped through and closed within
 * that one call, so nothing stays open afterwards. Rows come back in the order SQLite returns
 * them, and the list is empty when no row matches.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao_Impl
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity

/**
 * Selects the live bookmarks at one position of a chapter.
 */
class QueryBookmarksByPositionStatement(
    val bookId: Long,
    val artId: Long,
    val position: Int,
) : Function1<SQLiteConnection, ArrayList<AudioSerialBookmarkEntity>> {
    override fun invoke(p1: SQLiteConnection): ArrayList<AudioSerialBookmarkEntity> {
        AudioSerialBookmarkDao_Impl.Companion.run {
            val _stmt: SQLiteStatement = p1.prepare("SELECT * FROM audio_serial_bookmarks WHERE art_id = ? AND chapter_id = ? AND position_in_seconds = ? AND mark_to_delete = 0")
            try {
                var _argIndex: Int = 1
                // Placeholders are 1-based and filled in SQL order: bookId goes to art_id, artId
                // goes to chapter_id, and position goes to position_in_seconds.
                _stmt.bindLong(_argIndex, bookId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, artId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, position.toLong())
                // Column indexes are looked up by name once, before stepping.
                // getColumnIndexOrThrow throws if the SELECT * result lacks any of these nine
                // columns.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfSyncWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
                val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
                val _result: ArrayList<AudioSerialBookmarkEntity> = ArrayList<AudioSerialBookmarkEntity>()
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
                    // percent is read as a double and narrowed to Float, so any precision beyond
                    // Float is dropped.
                    _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                    val _tmpPositionInSeconds: Int
                    // The stored position is read as a Long and truncated by toInt, which keeps
                    // only the low 32 bits of values outside the Int range.
                    _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpSyncWithServer: Boolean
                    // Boolean columns are stored as integers and any nonzero value maps to true.
                    // For example, 0 gives false while 1 or 2 give true.
                    _tmpSyncWithServer = (_stmt.getLong(_columnIndexOfSyncWithServer).toInt()) != 0
                    val _tmpMarkToDelete: Boolean
                    _tmpMarkToDelete = (_stmt.getLong(_columnIndexOfMarkToDelete).toInt()) != 0
                    // The entity is built only after every column of the current row has been
                    // read, one entity per stepped row.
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
                return _result
            } finally {
                // Closing in finally releases the statement whether the loop finishes, the
                // function returns, or a getter throws.
                _stmt.close()
            }
        }
    }
}
