/*
 * Returns the bookmarks of one artId filtered by their is_marked_as_need_to_delete flag, as
 * BookmarkEntity objects. The two WHERE placeholders are bound in order, the id first and the flag
 * second, then columns are located by name and rows are read one at a time. The statement is
 * closed in finally whether the read succeeds or throws.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.jvm.functions.Function1
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

class QueryByArtIdAndDeletedFlag(private val artId: Long, private val markedForDeletion: Boolean):
    Function1<SQLiteConnection, List<BookmarkEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<BookmarkEntity> {
        val _sql: String = "SELECT * FROM bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _argIndex = 2
            // The Boolean is turned into the integer the column holds: true binds 1 so only rows
            // stored as 1 match, false binds 0 so only rows stored as 0 match.
            _stmt.bindLong(_argIndex, if (markedForDeletion) 1L else 0L)
            val _columnIndexOfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            // Column indices are fixed once here; reading by name keeps the mapping correct
            // regardless of how SELECT * orders columns, and a missing name throws.
            val _columnIndexOfMarkedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
            val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
            val _result: MutableList<BookmarkEntity> = mutableListOf<BookmarkEntity>()
            // Each step() advances to the next matching row; when none match, the list stays
            // empty.
            while (_stmt.step()) {
                val _item: BookmarkEntity
                val _tmpBookmarkId: String = _stmt.getText(_columnIndexOfBookmarkId)
                val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
                val _tmpPointer: String = _stmt.getText(_columnIndexOfPointer)
                val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
                val _tmpSyncedWithServer: Boolean = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
                // Read back from the row itself, so each entity's flag reflects the stored value;
                // for a stored 1 this is true.
                val _tmpMarkedToDelete: Boolean = _stmt.getLong(_columnIndexOfMarkedToDelete).toInt() != 0
                val _tmpIsEpub: Boolean = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                // Only chapter_title may come back as null; isNull is checked before reading its
                // text.
                val _tmpChapterTitle: String? = if (_stmt.isNull(_columnIndexOfChapterTitle)) null else _stmt.getText(_columnIndexOfChapterTitle)
                _item = BookmarkEntity(
                    _tmpBookmarkId, _tmpArtId, _tmpPointer, _tmpLastUpdate, _tmpPercent,
                    _tmpSyncedWithServer, _tmpNote, _tmpMarkedToDelete, _tmpIsEpub, _tmpChapterTitle
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Always reached, so the prepared statement is released even if a column read fails
            // partway through the rows.
            _stmt.close()
        }
    }
}
