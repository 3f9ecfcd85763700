/*
 * Reads the rows for one book id from one of two tables and turns each row into an entity object.
 * queryType decides which table is read when the class is invoked with an open connection. Each
 * branch prepares a statement and binds the id as the only parameter. It then finds column
 * positions by name, steps through every row to build a list, and closes the statement in a
 * finally block. The result is typed Any?, so the caller has to cast it to a list of audio
 * bookmarks or of draft chapters, matching the queryType it passed.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity
import ru.calvovel.android.core.models.room.DraftChapterEntity

// queryType 0 loads the book's audio bookmarks, any other value its draft chapters
public class AudioBookmarkOrDraftChaptersQuery(
    private val bookId: Long,
    private val queryType: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * Every queryType other than 0, negatives included, falls into the draft chapter branch; for
     * example 1, 7 and -1 all read draft chapters.
     */
    override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
        0 -> {
            // Rows whose mark_to_delete is anything other than 0 are left out, so bookmarks
            // flagged for deletion are hidden from this read.
            val _sql: String =
                "SELECT * FROM audio_bookmarks WHERE art_id = ? AND mark_to_delete = 0"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Parameter positions start at 1, matching the single placeholder in the query.
                _stmt.bindLong(_argIndex, bookId)
                // Positions are looked up by column name rather than taken from the SELECT *
                // order. The lookup throws if a column is absent, so a table lacking one of these
                // columns fails here before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt,
                        "chapter_index")
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt,
                        "position_in_seconds")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfSyncWithServer: Int = getColumnIndexOrThrow(_stmt,
                        "sync_with_server")
                val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
                // Filled in the order the database returns rows; the query sets no ORDER BY.
                val _result: MutableList<AudioBookmarkEntity> = mutableListOf()
                // step returns false once rows run out; with no matching rows the loop never runs
                // and an empty list is returned.
                while (_stmt.step()) {
                    val _item: AudioBookmarkEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpChapterIndex: Int
                    // The integer column is read as a Long and narrowed to Int, which keeps only
                    // the low 32 bits when a stored value is outside the Int range.
                    _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
                    val _tmpArtId: Long
                    _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                    val _tmpPercent: Float
                    // Read as a double and narrowed to Float, so extra precision is dropped; for
                    // example 0.123456789 becomes about 0.12345679.
                    _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                    val _tmpPositionInSeconds: Int
                    _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpSyncWithServer: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfSyncWithServer).toInt()
                    // Booleans are stored as integers: 0 maps to false and any other value, such
                    // as 1 or 2, maps to true.
                    _tmpSyncWithServer = _tmp != 0
                    val _tmpMarkToDelete: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                    _tmpMarkToDelete = _tmp_1 != 0
                    // Constructor arguments are positional, so their order here has to follow the
                    // entity's parameter order; swapping two values of the same type would still
                    // compile but store the wrong data.
                    _item =
                        AudioBookmarkEntity(_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpArtId,_tmpPercent,_tmpPositionInSeconds,_tmpTitle,_tmpSyncWithServer, _tmpMarkToDelete) 
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // a row read throws.
                _stmt.close()
            }
        }
        else -> {
            // Unlike the bookmark branch, no deletion flag is filtered here, so every draft
            // chapter row of the book is returned.
            val _sql: String =
                "SELECT * FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, bookId)
                // Same by-name lookup as above; any missing column throws before the first step.
                val _columnIndexOfDraftChapterParentBookId: Int = getColumnIndexOrThrow(_stmt,
                        "draft_chapter_parent_book_id")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
                val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
                val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
                val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt,
                        "last_updated_at")
                val _columnIndexOfReviewsCount: Int = getColumnIndexOrThrow(_stmt, "reviews_count")
                val _columnIndexOfXPointerStart: Int = getColumnIndexOrThrow(_stmt,
                        "xpointer_start")
                val _columnIndexOfXPointerEnd: Int = getColumnIndexOrThrow(_stmt, "xpointer_end")
                val _columnIndexOfIsSoonInSales: Int = getColumnIndexOrThrow(_stmt,
                        "draft_chapter_is_soon_in_sales")
                val _columnIndexOfIsChanged: Int = getColumnIndexOrThrow(_stmt,
                        "draft_chapter_is_changed")
                val _result: MutableList<DraftChapterEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DraftChapterEntity
                    val _tmpDraftChapterParentBookId: Long
                    _tmpDraftChapterParentBookId = _stmt.getLong(_columnIndexOfDraftChapterParentBookId)
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpIndex: Int
                    _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpPublishedAt: String
                    _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
                    val _tmpLastUpdatedAt: String
                    _tmpLastUpdatedAt = _stmt.getText(_columnIndexOfLastUpdatedAt)
                    val _tmpReviewsCount: Int
                    _tmpReviewsCount = _stmt.getLong(_columnIndexOfReviewsCount).toInt()
                    // The two xpointer columns are the only ones in this branch checked for NULL;
                    // a NULL becomes null in the entity instead of being read as text.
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
                    // Same positional rule as for bookmarks: twelve values in the order the entity
                    // constructor expects.
                    _item =
                        DraftChapterEntity(_tmpDraftChapterParentBookId,_tmpId,_tmpTitle,_tmpIndex,_tmpIsFree,_tmpPublishedAt,_tmpLastUpdatedAt,_tmpReviewsCount,_tmpXPointerStart,_tmpXPointerEnd,_tmpIsSoonInSales,
                                _tmpIsChanged) 
                    _result.add(_item)
                }
                _result
            } finally {
                // Runs on every exit from the try, including the normal return of the list.
                _stmt.close()
            }
        }
    }
}
