/*
 * Returns the bookmarks of one artId filtered by whether synced_with_server matches the given
 * flag, mapped to BookmarkEntity. Parameter 1 takes the id and parameter 2 the flag as 0 or 1,
 * after which columns are found by name and every row is copied into an entity. The finally block
 * closes the statement on all paths.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.jvm.functions.Function1
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

class QueryByArtIdAndSyncedFlag(private val artId: Long, private val syncedWithServer: Boolean):
    Function1<SQLiteConnection, List<BookmarkEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<BookmarkEntity> {
        val _sql: String = "SELECT * FROM bookmark WHERE art_id = ? AND synced_with_server = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _argIndex = 2
            // Booleans are bound as integers to match the column: true binds 1 and false binds 0,
            // so each call selects exactly one of the two stored states.
            _stmt.bindLong(_argIndex, if (syncedWithServer) 1L else 0L)
            val _columnIndexOfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            // The index of the synced column is needed again below to read the flag back into each
            // entity, not only to filter.
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfMarkedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
            val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
            val _result: MutableList<BookmarkEntity> = mutableListOf<BookmarkEntity>()
            // step() returns false after the last row, so an artId with no bookmarks in the
            // requested sync state yields an empty list.
            while (_stmt.step()) {
                val _item: BookmarkEntity
                val _tmpBookmarkId: String = _stmt.getText(_columnIndexOfBookmarkId)
                val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
                val _tmpPointer: String = _stmt.getText(_columnIndexOfPointer)
                val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
                // Any nonzero stored value becomes true, so a row stored as 1 reads back as true,
                // matching the filter when syncedWithServer was true.
                val _tmpSyncedWithServer: Boolean = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
                val _tmpMarkedToDelete: Boolean = _stmt.getLong(_columnIndexOfMarkedToDelete).toInt() != 0
                val _tmpIsEpub: Boolean = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                // chapter_title alone is checked with isNull, letting the entity hold null when
                // the column is NULL.
                val _tmpChapterTitle: String? = if (_stmt.isNull(_columnIndexOfChapterTitle)) null else _stmt.getText(_columnIndexOfChapterTitle)
                _item = BookmarkEntity(
                    _tmpBookmarkId, _tmpArtId, _tmpPointer, _tmpLastUpdate, _tmpPercent,
                    _tmpSyncedWithServer, _tmpNote, _tmpMarkedToDelete, _tmpIsEpub, _tmpChapterTitle
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Releases the native statement on both the return and the exception path.
            _stmt.close()
        }
    }
}
