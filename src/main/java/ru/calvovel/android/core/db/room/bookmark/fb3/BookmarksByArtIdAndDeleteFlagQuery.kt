/*
 * Reads every bookmark of one art id whose is_marked_as_need_to_delete flag matches the given
 * value, and maps each row to a BookmarkEntity. invoke prepares the statement on the given
 * connection, binds the two parameters, resolves all column indices once, then steps through the
 * rows. The statement is closed in finally whether reading succeeds or throws.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

/**
 * SQL for selecting bookmarks by art id and need to delete flag
 */
class BookmarksByArtIdAndDeleteFlagQuery(
    private val artId: Long,
    private val needToDelete: Boolean,
) : Function1<SQLiteConnection, List<BookmarkEntity>?> {
    /**
     * Returns an empty list, never null, when no row matches, although the declared function type
     * allows null.
     */
    override fun invoke(connection: SQLiteConnection): List<BookmarkEntity> {
        val _sql: String = "SELECT * FROM bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _argIndex = 2
            // SQLite has no boolean type, so true is bound as 1 and false as 0 to compare against
            // the stored integer.
            val _tmp: Int = if (needToDelete) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            // Indices are looked up by name once, before the loop; getColumnIndexOrThrow throws if
            // the result lacks a column, for example when the table predates the is_epub or
            // chapter_title columns.
            val _columnIndexOfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
            val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
            val _result: MutableList<BookmarkEntity> = mutableListOf()
            // step returns true while a row is available and false after the last one, which ends
            // the loop.
            while (_stmt.step()) {
                val _item: BookmarkEntity
                val _tmpBookmarkId: String
                _tmpBookmarkId = _stmt.getText(_columnIndexOfBookmarkId)
                val _tmpArtId: Long
                _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                val _tmpPointer: String
                _tmpPointer = _stmt.getText(_columnIndexOfPointer)
                val _tmpLastUpdate: String
                _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpPercent: String
                _tmpPercent = _stmt.getText(_columnIndexOfPercent)
                val _tmpSyncedWithServer: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
                // Any non-zero integer reads as true, so a stored 2 gives true just as 1 does.
                _tmpSyncedWithServer = _tmp_1 != 0
                val _tmpNote: String
                _tmpNote = _stmt.getText(_columnIndexOfNote)
                val _tmpIsMarkedAsNeedToDelete: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
                _tmpIsMarkedAsNeedToDelete = _tmp_2 != 0
                val _tmpIsEpub: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsEpub).toInt()
                _tmpIsEpub = _tmp_3 != 0
                val _tmpChapterTitle: String?
                if (_stmt.isNull(_columnIndexOfChapterTitle)) {
                    _tmpChapterTitle = null
                } else {
                    _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle)
                }
                _item =
                    BookmarkEntity(_tmpBookmarkId,_tmpArtId,_tmpPointer,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpNote,_tmpIsMarkedAsNeedToDelete,_tmpIsEpub,_tmpChapterTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
