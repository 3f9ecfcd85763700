package ru.calvovel.android.core.db.room.draftchapter

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.room.DraftChapterEntity

/**
 * Room's implementation of DraftChaptersDao (the code Room generates for the DAO, written out here).
 */
public class DraftChaptersDao_Impl(
    __db: RoomDatabase,
) : DraftChaptersDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfDraftChapterEntity: EntityInsertAdapter<DraftChapterEntity> =
        object : EntityInsertAdapter<DraftChapterEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `draft_chapter_entity_table_name` (`draft_chapter_parent_book_id`,`id`,`title`,`index`,`is_free`,`published_at`,`last_updated_at`,`reviews_count`,`xpointer_start`,`xpointer_end`,`draft_chapter_is_soon_in_sales`,`draft_chapter_is_changed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DraftChapterEntity) {
                statement.bindLong(1, entity.parentBookId)
                statement.bindLong(2, entity.id)
                statement.bindText(3, entity.title)
                statement.bindLong(4, entity.chapterIndex.toLong())
                statement.bindLong(5, if (entity.isFree) 1L else 0L)
                statement.bindText(6, entity.publishedAt)
                statement.bindText(7, entity.lastUpdatedAt)
                statement.bindLong(8, entity.reviewsCount.toLong())
                entity.xPointerStart?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
                entity.xPointerEnd?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
                statement.bindLong(11, if (entity.isSoonInSales) 1L else 0L)
                statement.bindLong(12, if (entity.isChanged) 1L else 0L)
            }
        }

    public override suspend fun insertAll(draftChapterEntities: List<DraftChapterEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDraftChapterEntity.insert(_connection, draftChapterEntities)
        }

    public override suspend fun resetBooksDraftChapters(bookId: Long, draftChapterEntities: List<DraftChapterEntity>): Unit =
        performInTransactionSuspending(__db) {
            super@DraftChaptersDao_Impl.resetBooksDraftChapters(bookId, draftChapterEntities)
        }

    public override suspend fun getDraftChaptersByBookId(bookId: Long): List<DraftChapterEntity> =
        performSuspending(__db, true, false) { _connection -> queryByBookId(_connection, bookId) }

    public override fun getDraftChaptersFlowByBookId(bookId: Long): Flow<List<DraftChapterEntity>> =
        createFlow(__db, false, arrayOf("draft_chapter_entity_table_name")) { _connection ->
            queryByBookId(_connection, bookId)
        }

    public override suspend fun deleteDraftChaptersByBookId(bookId: Long): Unit {
        val _sql: String = "DELETE FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, bookId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    private fun queryByBookId(_connection: SQLiteConnection, bookId: Long): List<DraftChapterEntity> {
        val _stmt: SQLiteStatement =
            _connection.prepare("SELECT * FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =?")
        try {
            _stmt.bindLong(1, bookId)
            val _columnIndexOfParentBookId: Int = getColumnIndexOrThrow(_stmt, "draft_chapter_parent_book_id")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "index")
            val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
            val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
            val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
            val _columnIndexOfReviewsCount: Int = getColumnIndexOrThrow(_stmt, "reviews_count")
            val _columnIndexOfXPointerStart: Int = getColumnIndexOrThrow(_stmt, "xpointer_start")
            val _columnIndexOfXPointerEnd: Int = getColumnIndexOrThrow(_stmt, "xpointer_end")
            val _columnIndexOfIsSoonInSales: Int = getColumnIndexOrThrow(_stmt, "draft_chapter_is_soon_in_sales")
            val _columnIndexOfIsChanged: Int = getColumnIndexOrThrow(_stmt, "draft_chapter_is_changed")
            val _result: MutableList<DraftChapterEntity> = mutableListOf()
            while (_stmt.step()) {
                _result.add(
                    DraftChapterEntity(
                        parentBookId = _stmt.getLong(_columnIndexOfParentBookId),
                        id = _stmt.getLong(_columnIndexOfId),
                        title = _stmt.getText(_columnIndexOfTitle),
                        chapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt(),
                        isFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0,
                        publishedAt = _stmt.getText(_columnIndexOfPublishedAt),
                        lastUpdatedAt = _stmt.getText(_columnIndexOfLastUpdatedAt),
                        reviewsCount = _stmt.getLong(_columnIndexOfReviewsCount).toInt(),
                        xPointerStart = if (_stmt.isNull(_columnIndexOfXPointerStart)) null else _stmt.getText(_columnIndexOfXPointerStart),
                        xPointerEnd = if (_stmt.isNull(_columnIndexOfXPointerEnd)) null else _stmt.getText(_columnIndexOfXPointerEnd),
                        isSoonInSales = _stmt.getLong(_columnIndexOfIsSoonInSales).toInt() != 0,
                        isChanged = _stmt.getLong(_columnIndexOfIsChanged).toInt() != 0,
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
