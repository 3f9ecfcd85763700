/*
 * Reads rows for a single Long key from one of two tables and maps each row into a fresh list. In
 * mode 0 it returns the audio_auto_bookmarks rows of that art that are still unsynced. In any
 * other mode it returns the book_shelf rows whose id matches the key. Both branches bind the same
 * artId field as the key, so in the shelf branch it acts as a shelf row id, not an art id. Each
 * call prepares its own statement from the SQLiteConnection argument, binds one parameter, walks
 * every row and closes the statement in finally, so nothing is shared between calls.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.shelf.BookShelfEntity
import ru.calvovel.android.core.models.bookmark.audio.AudioAutoBookmarkEntity

// Mode 0 loads the unsynced auto bookmarks of an art, any other mode loads book shelf rows by id.
class AudioAutoBookmarkQuery(
    @JvmField val artId: Long,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Always returns a MutableList, of AudioAutoBookmarkEntity for mode 0 and BookShelfEntity
     * otherwise; both branches cast arg to SQLiteConnection, so any other argument throws at the
     * cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = arg as SQLiteConnection
                // The sync_with_server = 0 filter lets the database skip every row with a nonzero
                // flag, so each mapped item ends up with syncWithServer false.
                val _stmtSql = "SELECT * FROM audio_auto_bookmarks WHERE art_id = ? AND sync_with_server = 0"
                val _stmt = _connection.prepare(_stmtSql)
                try {
                    var _argIndex = 1
                    // Statement parameters are 1-based, so the single placeholder is index 1.
                    _stmt.bindLong(_argIndex, artId)
                    val _columnIndexOfArtId = getColumnIndexOrThrow(_stmt, "art_id")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfChapterIndex = getColumnIndexOrThrow(_stmt, "chapter_index")
                    val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
                    val _columnIndexOfPositionInSeconds = getColumnIndexOrThrow(_stmt, "position_in_seconds")
                    val _columnIndexOfSyncWithServer = getColumnIndexOrThrow(_stmt, "sync_with_server")
                    val _columnIndexOfMarkToDelete = getColumnIndexOrThrow(_stmt, "mark_to_delete")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                    val _result = mutableListOf<AudioAutoBookmarkEntity>()
                    // Every matching row is collected; when nothing matches, the result is an
                    // empty list, not null.
                    while (_stmt.step()) {
                        val _item: AudioAutoBookmarkEntity
                        val _tmpArtId: Long
                        _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpChapterIndex: Int
                        _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
                        val _tmpPercent: Float
                        // percent is read as Double and narrowed to Float, so values keep only
                        // about seven significant digits.
                        _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                        val _tmpPositionInSeconds: Int
                        _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                        val _tmpSyncWithServer: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfSyncWithServer).toInt()
                        // Any nonzero stored value maps to true, 0 to false.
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
                        _item = AudioAutoBookmarkEntity(_tmpArtId,_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpPercent,_tmpPositionInSeconds,_tmpSyncWithServer,_tmpMarkToDelete,_tmpVersion)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _connection = arg as SQLiteConnection
                // The artId field binds the book_shelf id here; every matching row is collected
                // into the list whatever their count.
                val _stmtSql = "SELECT * FROM book_shelf WHERE id = ?"
                val _stmt = _connection.prepare(_stmtSql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, artId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfShelfId = getColumnIndexOrThrow(_stmt, "shelf_id")
                    val _columnIndexOfBooksCount = getColumnIndexOrThrow(_stmt, "books_count")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _result = mutableListOf<BookShelfEntity>()
                    while (_stmt.step()) {
                        val _item: BookShelfEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // shelf_id and title are checked with isNull before reading, while id and
                        // books_count are read without a null check.
                        val _tmpShelfId: Int?
                        if (_stmt.isNull(_columnIndexOfShelfId)) {
                            _tmpShelfId = null
                        } else {
                            // shelf_id is read as Long and narrowed to Int, keeping only the low
                            // 32 bits.
                            _tmpShelfId = _stmt.getLong(_columnIndexOfShelfId).toInt()
                        }
                        val _tmpBooksCount: Long
                        _tmpBooksCount = _stmt.getLong(_columnIndexOfBooksCount)
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        _item = BookShelfEntity(_tmpId,_tmpShelfId,_tmpBooksCount,_tmpTitle)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The statement is closed even if a column lookup or read throws.
                    _stmt.close()
                }
            }
        }
    }
}
