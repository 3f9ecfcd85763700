/*
 * Loads all bookmark rows for one artId as BookmarkEntity objects, and separately starts a book
 * download for an artId. BookmarkByArtIdTask runs against a SQLiteConnection: it prepares a
 * parameterized SELECT, binds the id, resolves column indices by name, then steps through the
 * rows, and closes the statement in a finally block. DownloadBookForUpdateAction runs against an
 * Activity and only logs and calls LTBookDownloadManager. The two classes share no state.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import android.app.Activity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.jvm.functions.Function1
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity
import ru.calvovel.android.downloader.book.LTBookDownloadManager

class BookmarkByArtIdTask(private val artId: Long): Function1<SQLiteConnection, List<BookmarkEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<BookmarkEntity> {
        val _sql: String = "SELECT * FROM bookmark WHERE art_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // SQLite parameters are 1-based, so index 1 fills the single ? in the WHERE clause;
            // the id is bound as a value rather than spliced into the SQL text.
            _stmt.bindLong(_argIndex, artId)
            // Each index is resolved by name once, before any row is read, because SELECT * fixes
            // no column order in code; an absent column throws here instead of silently reading
            // the wrong field.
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
            // step() is true for each row and false once rows run out, so an artId with no
            // bookmarks returns an empty list rather than null.
            while (_stmt.step()) {
                val _item: BookmarkEntity
                val _tmpBookmarkId: String = _stmt.getText(_columnIndexOfBookmarkId)
                val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
                val _tmpPointer: String = _stmt.getText(_columnIndexOfPointer)
                val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
                val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
                // Flags are stored as integers and any nonzero value maps to true: 1 gives true, 0
                // gives false.
                val _tmpSyncedWithServer: Boolean = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt() != 0
                val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
                val _tmpMarkedToDelete: Boolean = _stmt.getLong(_columnIndexOfMarkedToDelete).toInt() != 0
                val _tmpIsEpub: Boolean = _stmt.getLong(_columnIndexOfIsEpub).toInt() != 0
                val _tmpChapterTitle: String? = if (_stmt.isNull(_columnIndexOfChapterTitle)) null else _stmt.getText(_columnIndexOfChapterTitle)
                _item = BookmarkEntity(
                    _tmpBookmarkId, _tmpArtId, _tmpPointer, _tmpLastUpdate, _tmpPercent,
                    _tmpSyncedWithServer, _tmpNote, _tmpMarkedToDelete, _tmpIsEpub, _tmpChapterTitle
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs on both return and exception, so the prepared statement is released even when a
            // column lookup throws.
            _stmt.close()
        }
    }
}

/**
 * Each invoke logs the artId captured at construction, then hands that id to
 * LTBookDownloadManager.downloadBook.
 */
class DownloadBookForUpdateAction(private val artId: Long): Function1<Activity, Unit> {
    override fun invoke(it: Activity) {
        LTBookDownloadManager.logger.d("Download book for update $artId")
        // Starts the download for this artId, not forced, as an automatic download with no known source.
        LTBookDownloadManager.downloadBook(artId, false, SourceInternal.Unknown, true)
    }
}
