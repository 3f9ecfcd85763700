/*
 * Reads, through a given SQLite connection, the pdf_bookmark rows for one art id and one page that
 * are not flagged for deletion, and maps each row to a PdfBookmarkEntity. The statement is bound
 * with both values and columns are located by name. Each stepped row becomes one list entry, so no
 * match gives an empty list.
 */
package ru.calvovel.android.core.db.room.bookmark.pdf

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.bookmark.pdf.PdfBookmarkEntity

class PdfBookmarksByArtIdAndPage(
  private val artId: Long,
  private val page: Int
) : (SQLiteConnection) -> List<PdfBookmarkEntity> {
  override fun invoke(_connection: SQLiteConnection): List<PdfBookmarkEntity> {
    // The deletion filter is fixed at 0 in the SQL, so flagged rows never return and every entity
    // built here has that flag false.
    val _sql: String = "SELECT * FROM pdf_bookmark WHERE art_id = ? AND page = ? AND is_marked_as_need_to_delete = 0"
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _argIndex = 2
      // Integers are bound as Long, so page is widened first; page 12 binds 12.
      _stmt.bindLong(_argIndex, page.toLong())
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
        // The stored page is read as Long and narrowed back to Int for the entity.
        _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
        val _tmpLastUpdate: String
        _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
        val _tmpPercent: String
        _tmpPercent = _stmt.getText(_columnIndexOfPercent)
        val _tmpSyncedWithServer: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
        _tmpSyncedWithServer = _tmp != 0
        val _tmpIsMarkedAsNeedToDelete: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
        _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
        // Arguments are positional and must follow PdfBookmarkEntity's parameter order.
        _item =
            PdfBookmarkEntity(_tmpId,_tmpArtId,_tmpPage,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpIsMarkedAsNeedToDelete)
        _result.add(_item)
      }
      _result
    }
  }
}
