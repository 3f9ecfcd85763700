/*
 * Reads every bookmark row for one art id whose synced_with_server flag matches the given value,
 * and maps each row into a BookmarkEntity. The class is itself a function over an open
 * SQLiteConnection, so a caller passes it to whatever runs work on a connection and gets the list
 * back. It opens no connection or transaction of its own. Each call prepares one statement, binds
 * it, steps through it and closes it.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

@Suppress("ktlint")
class BookmarkByArtAndSyncedQuery(
    val artId: Long,
    val syncedWithServer: Boolean
) : Function1<SQLiteConnection, List<BookmarkEntity>> {
  /**
   * Column positions are looked up by name after binding, so a table missing any of the ten named
   * columns throws before any row is read. No matching rows gives an empty list.
   */
  override fun invoke(_connection: SQLiteConnection): List<BookmarkEntity> {
    val _sql: String = "SELECT * FROM bookmark WHERE art_id = ? AND synced_with_server = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _argIndex = 2
      // SQLite has no boolean type, so the flag is compared as an integer: true binds 1 and false
      // binds 0.
      val _tmp: Long = if (syncedWithServer) 1L else 0L
      _stmt.bindLong(_argIndex, _tmp)
      val _columnIndexOfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
      val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
      val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt,
          "is_marked_as_need_to_delete")
      val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
      val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
      val _result: MutableList<BookmarkEntity> = mutableListOf()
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
        // Any nonzero stored value reads as true. For example, 2 becomes true and 0 becomes false.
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
        // chapter_title is the only column checked for NULL here; the other text columns are read
        // straight into non-null fields.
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
      // Closing in finally releases the statement even when binding, a column lookup or a row read
      // throws.
      _stmt.close()
    }
  }
}
