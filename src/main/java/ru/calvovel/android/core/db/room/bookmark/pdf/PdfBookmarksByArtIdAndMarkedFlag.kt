/*
 * Reads, through a given SQLite connection, every pdf_bookmark row for one art id whose deletion
 * flag equals a chosen boolean, and turns each row into a PdfBookmarkEntity. The statement is
 * prepared and the two filters are bound. Column positions are then looked up by name, and rows
 * are stepped one at a time into the returned list.
 */
package ru.calvovel.android.core.db.room.bookmark.pdf

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.bookmark.pdf.PdfBookmarkEntity

/**
 * Holds both filter values and is itself a function of a connection, so it can be passed to code
 * that runs a block on a connection.
 */
class PdfBookmarksByArtIdAndMarkedFlag(
  private val artId: Long,
  private val markedAsNeedToDelete: Boolean
) : (SQLiteConnection) -> List<PdfBookmarkEntity> {
  override fun invoke(_connection: SQLiteConnection): List<PdfBookmarkEntity> {
    val _sql: String = "SELECT * FROM pdf_bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = ?"
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _argIndex = 2
      // The flag is bound as an integer: true binds 1 and false binds 0.
      val _tmp: Int = if (markedAsNeedToDelete) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      // Positions are found by name once, before the loop. A name missing from the SELECT * result
      // makes getColumnIndexOrThrow throw.
      val _columnIndexOfPdfBookmarkId: Int = getColumnIndexOrThrow(_stmt, "pdf_bookmark_id")
      val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
      val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
      val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
      val _result: MutableList<PdfBookmarkEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PdfBookmarkEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfPdfBookmarkId)
        val _tmpArtId: Long
        _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
        val _tmpPage: Int
        _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
        val _tmpLastUpdate: String
        _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
        val _tmpPercent: String
        _tmpPercent = _stmt.getText(_columnIndexOfPercent)
        val _tmpSyncedWithServer: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
        // Any nonzero stored value reads as true, so a stored 2 counts as synced.
        _tmpSyncedWithServer = _tmp_1 != 0
        val _tmpIsMarkedAsNeedToDelete: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
        _tmpIsMarkedAsNeedToDelete = _tmp_2 != 0
        _item =
            PdfBookmarkEntity(_tmpId,_tmpArtId,_tmpPage,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpIsMarkedAsNeedToDelete)
        _result.add(_item)
      }
      _result
    }
  }
}
