/*
 * Finds the audio bookmarks of one art id that sit at exactly one chapter and one second offset,
 * skips rows flagged for deletion, and turns the matches into AudioBookmarkEntity objects.
 * Matching uses exact equality, so a bookmark at 120 seconds is not found when 119 is asked for.
 * invoke binds the three filters in placeholder order, reads every row into a list and closes the
 * statement in a finally block.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity

public class AudioBookmarksByArtChapterPositionQuery(
    private val artId: Long,
    private val chapterIndex: Int,
    private val positionInSeconds: Int,
) : Function1<SQLiteConnection, List<AudioBookmarkEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<AudioBookmarkEntity> {
        val _sql: String =
            "SELECT * FROM audio_bookmarks WHERE art_id = ? AND chapter_index = ? AND position_in_seconds = ? AND mark_to_delete = 0"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Placeholders are bound by position 1, 2 and 3, in the order art_id, chapter_index
            // and position_in_seconds appear in the query. Reordering either side without the
            // other mixes up the filters.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, chapterIndex.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, positionInSeconds.toLong())
            // Lookups by name throw if a column is missing from the result.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
            val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSyncWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
            val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
            val _result: MutableList<AudioBookmarkEntity> = mutableListOf()
            // More than one row can match the same art, chapter and second, so every row is
            // collected rather than only the first.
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
                // Narrowed from the stored double to Float.
                _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                val _tmpPositionInSeconds: Int
                _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSyncWithServer: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfSyncWithServer).toInt()
                // Nonzero maps to true.
                _tmpSyncWithServer = _tmp != 0
                val _tmpMarkToDelete: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                _tmpMarkToDelete = _tmp_1 != 0
                // Positional arguments in the entity's parameter order.
                _item =
                    AudioBookmarkEntity(_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpArtId,_tmpPercent,_tmpPositionInSeconds,_tmpTitle,_tmpSyncWithServer, _tmpMarkToDelete) 
                _result.add(_item)
            }
            // Returned from inside try; finally closes the statement afterwards.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
