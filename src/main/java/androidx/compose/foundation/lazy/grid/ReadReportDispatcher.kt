/*
 * Holds two callbacks behind one function type. One reports the largest main-axis size of a
 * prefetched grid line together with artType. The other reads aggregated read-report rows for
 * artType from a SQLite connection. The private constructor stores a kind tag, and each public
 * constructor sets the tag that matches the captured value, so the casts in invoke line up with
 * what was passed in. The query reads each column by name, builds one entity per row and closes
 * the statement whether or not reading succeeds.
 */
package androidx.compose.foundation.lazy.grid

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import ru.calvovel.android.core.db.room.readreport.AggregateReadReportDao_Impl
import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity

class ReadReportDispatcher private constructor(
    val kind: Int,
    val artType: Int,
    val captured: Any,
) : (Any?) -> Any? {

    /**
     * Selects the query branch: kind 1, with the DAO captured, whose converters map stored
     * integers to enum types.
     */
    constructor(artType: Int, dao: AggregateReadReportDao_Impl) : this(1, artType, dao)
    /**
     * Selects the prefetch branch: kind 0, with the callback captured, which receives artType and
     * the measured size.
     */
    constructor(
        function: Function2<Int, Int, Unit>,
        artType: Int
    ) : this(0, artType, function)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val function = captured as Function2<Int, Int, Unit>
            val scope = p1 as LazyGridPrefetchResultScope
            // Takes the maximum of getMainAxisSize over every item in the line. For sizes 40, 72
            // and 56 the result is 72, and with no items it stays Int.MIN_VALUE.
            val maxWidth2 = scope.lineItemCount.let { count ->
                var maxWidth = Int.MIN_VALUE
                repeat(count) { index ->
                    maxWidth = maxOf(maxWidth, scope.getMainAxisSize(index))
                }
                maxWidth
            }
            // Int.MIN_VALUE marks an empty line, so the callback is skipped instead of receiving a
            // meaningless size.
            if (maxWidth2 != Int.MIN_VALUE) {
                function(artType, maxWidth2)
            }
            Unit
        }

        else -> (captured as AggregateReadReportDao_Impl).let { aggregateReadReportDao_Impl ->
            val _connection = p1 as SQLiteConnection
            val _sql =
                "SELECT * FROM read_report_aggregate WHERE art_type = ? ORDER BY uuid LIMIT 200"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, artType.toLong())
                // Column positions are resolved once by name before stepping. A missing column
                // throws before any row is read.
                val _columnIndexOfUuid =
                    getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfBookId =
                    getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfConsumptionQuantity =
                    getColumnIndexOrThrow(_stmt, "consumption_quantity")
                val _columnIndexOfPromille =
                    getColumnIndexOrThrow(_stmt, "promille")
                val _columnIndexOfEventsCount =
                    getColumnIndexOrThrow(_stmt, "events_count")
                val _columnIndexOfArtType =
                    getColumnIndexOrThrow(_stmt, "art_type")
                val _columnIndexOfOwnershipType =
                    getColumnIndexOrThrow(_stmt, "ownership_type")
                val _columnIndexOfReadAt =
                    getColumnIndexOrThrow(_stmt, "read_at")
                val _columnIndexOfChapterId =
                    getColumnIndexOrThrow(_stmt, "chapter_id")
                val _columnIndexOfIsDraft =
                    getColumnIndexOrThrow(_stmt, "is_draft")
                val _columnIndexOfChapterIndex =
                    getColumnIndexOrThrow(_stmt, "chapter_index")
                val _result = mutableListOf<ReadReportDbAggregateEntity>()
                // step advances one row and returns false after the last one, so an empty result
                // gives an empty list.
                while (_stmt.step()) {
                    val _item: ReadReportDbAggregateEntity = run {
                        val _tmpUuid: String
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                        val _tmpBookId: Long
                        _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
                        val _tmpConsumptionQuantity: Long
                        _tmpConsumptionQuantity = _stmt.getLong(_columnIndexOfConsumptionQuantity)
                        val _tmpPromille: Int
                        // promille and the other Int fields are read as Long and narrowed with
                        // toInt, which keeps only the low 32 bits.
                        _tmpPromille = _stmt.getLong(_columnIndexOfPromille).toInt()
                        val _tmpEventsCount: Long
                        _tmpEventsCount = _stmt.getLong(_columnIndexOfEventsCount)
                        val _tmpArtType: ReadReportDbAggregateEntity.AggregateReadReportArtType
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfArtType).toInt()
                        // The stored integers for art_type and ownership_type go through the DAO's
                        // converters, which decide how each value maps to its enum.
                        _tmpArtType = aggregateReadReportDao_Impl.readReportAggregateConverters.toArtType(_tmp)
                        val _tmpOwnershipType: ReadReportDbAggregateEntity.AggregateReadReportOwnershipType
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfOwnershipType).toInt()
                        _tmpOwnershipType = aggregateReadReportDao_Impl.readReportAggregateConverters.toOwnershipType(_tmp_1)
                        val _tmpReadAt: Long
                        _tmpReadAt = _stmt.getLong(_columnIndexOfReadAt)
                        val _tmpChapterId: Long?
                        if (_stmt.isNull(_columnIndexOfChapterId)) {
                            _tmpChapterId = null
                        } else {
                            _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
                        }
                        val _tmpIsDraft: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsDraft).toInt()
                        // Any nonzero stored value counts as true, so 2 or -1 read as a draft just
                        // like 1.
                        _tmpIsDraft = _tmp_2 != 0
                        val _tmpChapterIndex: Int?
                        if (_stmt.isNull(_columnIndexOfChapterIndex)) {
                            _tmpChapterIndex = null
                        } else {
                            _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
                        }
                        ReadReportDbAggregateEntity(
                            uuid = _tmpUuid,
                            bookId = _tmpBookId,
                            consumptionQuantity = _tmpConsumptionQuantity,
                            promille = _tmpPromille,
                            eventsCount = _tmpEventsCount,
                            artType = _tmpArtType,
                            ownershipType = _tmpOwnershipType,
                            readAt = _tmpReadAt,
                            chapterId = _tmpChapterId,
                            isDraft = _tmpIsDraft,
                            chapterIndex = _tmpChapterIndex
                        )
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                // Runs on success and on exception, so the prepared statement is released even if
                // a column lookup or conversion throws.
                _stmt.close()
            }
        }
    }
}
