/*
 * Runs the by-book select of draft chapters on a raw SQLite connection and turns each row into a
 * DraftChapterEntity. invoke prepares the statement and binds bookId to its single placeholder. It
 * then resolves each column position by name once and steps through the rows, building one entity
 * per row. The statement is closed whether reading succeeds or throws. The columns read include
 * reviews_count and draft_chapter_is_changed, so the table must have passed the step 66 and step
 * 70 migrations.
 */
package ru.calvovel.android.core.db.room.draftchapter

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.DraftChapterEntity

// Reads all draft chapters that belong to the given book.
class DraftChaptersByBookIdQuery(private val bookId: Long) : Function1<SQLiteConnection, List<DraftChapterEntity>> {
  public override operator fun invoke(_connection: SQLiteConnection): List<DraftChapterEntity> {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =?")
    try {
      var _argIndex: Int = 1
      // Statement parameters are 1-based, so the only ? takes index 1.
      _stmt.bindLong(_argIndex, bookId)
      // getColumnIndexOrThrow fails immediately if a column is missing, for example on a table
      // where the reviews_count or is_changed step has not run. Positions are found by name
      // because SELECT * follows the table's own column order, which the step-53 rebuild and later
      // ADD COLUMN steps changed.
      val _columnIndexOfDraftChapterParentBookId: Int = getColumnIndexOrThrow(_stmt, "draft_chapter_parent_book_id")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
      val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
      val _columnIndexOfReviewsCount: Int = getColumnIndexOrThrow(_stmt, "reviews_count")
      val _columnIndexOfXPointerStart: Int = getColumnIndexOrThrow(_stmt, "xpointer_start")
      val _columnIndexOfXPointerEnd: Int = getColumnIndexOrThrow(_stmt, "xpointer_end")
      val _columnIndexOfIsSoonInSales: Int = getColumnIndexOrThrow(_stmt, "draft_chapter_is_soon_in_sales")
      val _columnIndexOfIsChanged: Int = getColumnIndexOrThrow(_stmt, "draft_chapter_is_changed")
      val _result: MutableList<DraftChapterEntity> = mutableListOf()
      // step() returns false after the last row. When no chapter has this parent book id, the loop
      // never runs and an empty list is returned.
      while (_stmt.step()) {
        val _item: DraftChapterEntity
        val _tmpParentBookId: Long
        _tmpParentBookId = _stmt.getLong(_columnIndexOfDraftChapterParentBookId)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpChapterIndex: Int
        // Integer columns come back as Long and are narrowed to Int for the entity's Int fields.
        _tmpChapterIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
        val _tmpIsFree: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
        // Booleans are stored as integers, and any nonzero value reads as true: 1 gives true, 0
        // gives false.
        _tmpIsFree = _tmp != 0
        val _tmpPublishedAt: String
        _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
        val _tmpLastUpdatedAt: String
        _tmpLastUpdatedAt = _stmt.getText(_columnIndexOfLastUpdatedAt)
        val _tmpReviewsCount: Int
        _tmpReviewsCount = _stmt.getLong(_columnIndexOfReviewsCount).toInt()
        val _tmpXPointerStart: String?
        if (_stmt.isNull(_columnIndexOfXPointerStart)) {
          _tmpXPointerStart = null
        } else {
          _tmpXPointerStart = _stmt.getText(_columnIndexOfXPointerStart)
        }
        val _tmpXPointerEnd: String?
        if (_stmt.isNull(_columnIndexOfXPointerEnd)) {
          _tmpXPointerEnd = null
        } else {
          _tmpXPointerEnd = _stmt.getText(_columnIndexOfXPointerEnd)
        }
        val _tmpIsSoonInSales: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsSoonInSales).toInt()
        _tmpIsSoonInSales = _tmp_1 != 0
        val _tmpIsChanged: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsChanged).toInt()
        _tmpIsChanged = _tmp_2 != 0
        // Arguments are positional and follow DraftChapterEntity's constructor order, which begins
        // with the parent book id rather than id.
        _item = DraftChapterEntity(_tmpParentBookId,_tmpId,_tmpTitle,_tmpChapterIndex,_tmpIsFree,_tmpPublishedAt,_tmpLastUpdatedAt,_tmpReviewsCount,_tmpXPointerStart,_tmpXPointerEnd,_tmpIsSoonInSales,_tmpIsChanged)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally releases the statement even when a column lookup or a read throws.
      _stmt.close()
    }
  }
}
