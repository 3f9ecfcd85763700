/*
 * Binds a DraftChapterEntity to a twelve-placeholder insert into the draft chapter table.
 * createQuery supplies the SQL, and bind fills it for each entity. The n-th column named in the
 * query must therefore match bind index n.
 */
package ru.calvovel.android.core.db.room.draftchapter

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.DraftChapterEntity

// Inserts draft chapters, replacing rows with the same id.
@Suppress("unused")
class DraftChaptersDaoImplClosure : EntityInsertAdapter<DraftChapterEntity>() {
  /**
   * The column list includes reviews_count and draft_chapter_is_changed, so the table must have
   * passed steps 66 and 70 before this insert can succeed.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `draft_chapter_entity_table_name` (`draft_chapter_parent_book_id`,`id`,`title`,`index`,`is_free`,`published_at`,`last_updated_at`,`reviews_count`,`xpointer_start`,`xpointer_end`,`draft_chapter_is_soon_in_sales`,`draft_chapter_is_changed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DraftChapterEntity) {
    statement.bindLong(1, entity.parentBookId.toLong())
    statement.bindLong(2, entity.id.toLong())
    statement.bindText(3, entity.title)
    statement.bindLong(4, entity.chapterIndex.toLong())
    // Booleans are written as 1 or 0, the form the by-book query reads back with != 0.
    statement.bindLong(5, if (entity.isFree) 1L else 0L)
    statement.bindText(6, entity.publishedAt)
    statement.bindText(7, entity.lastUpdatedAt)
    statement.bindLong(8, entity.reviewsCount.toLong())
    val _tmpXPointerStart: String? = entity.xPointerStart
    // xpointer_start and xpointer_end are the only nullable columns, and a null value is bound as
    // SQL NULL rather than as text.
    if (_tmpXPointerStart == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpXPointerStart)
    }
    val _tmpXPointerEnd: String? = entity.xPointerEnd
    if (_tmpXPointerEnd == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpXPointerEnd)
    }
    statement.bindLong(11, if (entity.isSoonInSales) 1L else 0L)
    statement.bindLong(12, if (entity.isChanged) 1L else 0L)
  }
}
