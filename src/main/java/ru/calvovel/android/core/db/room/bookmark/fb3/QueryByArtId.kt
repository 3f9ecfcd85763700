/*
 * Returns every bookmark row for one artId, mapped to BookmarkEntity in the order SQLite yields
 * the rows. The id is bound as parameter 1, column positions are resolved by name before stepping,
 * and each row is read field by field into the entity constructor. The statement is closed in
 * finally on both success and failure.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.jvm.functions.Function1
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

class QueryByArtId(private val artId: Long): Function1<SQLiteConnection, List<BookmarkEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<BookmarkEntity> {
        val _sql: String = "SELECT * FROM bookmark WHERE art_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Binding keeps the id out of the SQL string; index 1 is the only placeholder.
            _stmt.bindLong(_argIndex, artId)
            // Looking up by name makes the read independent of the table's physical column order;
            // a renamed or missing column throws immediately.
            val _columnIndexOfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
            val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfMarkedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
            val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
            val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
            val _result: MutableList<BookmarkEntity> = mutableListOf<BookmarkEntity>()
            // Each true from step() means one more row; with no matching bookmarks the loop body
            // never runs and an empty list comes back.
            while (_stmt.step()) {
                val _item: BookmarkEntity
                val _tmpBookmarkId: String = _stmt.getText(_columnIndexOfBookmarkId)
                val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
                val _tmpPointer: String = _stmt.getText(_columnIndexOfPointer)
                val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
                // SQLite has no boolean type, so the integer is compared against zero: 0 becomes
                // false, 1 becomes true.
                val _tmpSyncedWithServer: Boolean = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
                val _tmpMarkedToDelete: Boolean = _stmt.getLong(_columnIndexOfMarkedToDelete).toInt() != 0
                val _tmpIsEpub: Boolean = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                // chapter_title is the one column tested with isNull, which is how the entity's
                // nullable field receives null instead of text.
                val _tmpChapterTitle: String? = if (_stmt.isNull(_columnIndexOfChapterTitle)) null else _stmt.getText(_columnIndexOfChapterTitle)
                _item = BookmarkEntity(
                    _tmpBookmarkId, _tmpArtId, _tmpPointer, _tmpLastUpdate, _tmpPercent,
                    _tmpSyncedWithServer, _tmpNote, _tmpMarkedToDelete, _tmpIsEpub, _tmpChapterTitle
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing here frees the native statement on every path, including an exception thrown
            // from a getText or getLong call.
            _stmt.close()
        }
    }
}
