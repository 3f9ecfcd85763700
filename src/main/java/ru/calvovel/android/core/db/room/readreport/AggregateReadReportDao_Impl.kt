package ru.calvovel.android.core.db.room.readreport

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.ReadReportAggregateConverters
import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity

/**
 * Room's implementation of AggregateReadReportDao (the code Room generates for the DAO, written
 * out here). The art and ownership types are stored through ReadReportAggregateConverters.
 */
public class AggregateReadReportDao_Impl(
    __db: RoomDatabase,
) : AggregateReadReportDao {
    private val __db: RoomDatabase = __db

    private val __readReportAggregateConverters: ReadReportAggregateConverters = ReadReportAggregateConverters()

    // The converters, read by merged lambda hubs that read this DAO's rows.
    internal val readReportAggregateConverters: ReadReportAggregateConverters
        get() = __readReportAggregateConverters

    private val __insertAdapterOfReadReportDbAggregateEntity: EntityInsertAdapter<ReadReportDbAggregateEntity> =
        object : EntityInsertAdapter<ReadReportDbAggregateEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `read_report_aggregate` (`uuid`,`book_id`,`consumption_quantity`,`promille`,`events_count`,`art_type`,`ownership_type`,`read_at`,`chapter_id`,`is_draft`,`chapter_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ReadReportDbAggregateEntity) {
                statement.bindText(1, entity.uuid)
                statement.bindLong(2, entity.bookId)
                statement.bindLong(3, entity.consumptionQuantity)
                statement.bindLong(4, entity.promille.toLong())
                statement.bindLong(5, entity.eventsCount)
                statement.bindLong(6, __readReportAggregateConverters.fromArtType(entity.artType).toLong())
                statement.bindLong(7, __readReportAggregateConverters.fromOwnershipType(entity.ownershipType).toLong())
                statement.bindLong(8, entity.readAt)
                entity.chapterId?.let { statement.bindLong(9, it) } ?: statement.bindNull(9)
                statement.bindLong(10, if (entity.isDraft) 1L else 0L)
                entity.chapterIndex?.let { statement.bindLong(11, it.toLong()) } ?: statement.bindNull(11)
            }
        }

    public override suspend fun insertReports(readReportAggregateDbEntity: List<ReadReportDbAggregateEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfReadReportDbAggregateEntity.insert(_connection, readReportAggregateDbEntity)
        }

    public override suspend fun getAll(): List<ReadReportDbAggregateEntity> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM read_report_aggregate")
            try {
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfConsumptionQuantity: Int = getColumnIndexOrThrow(_stmt, "consumption_quantity")
                val _columnIndexOfPromille: Int = getColumnIndexOrThrow(_stmt, "promille")
                val _columnIndexOfEventsCount: Int = getColumnIndexOrThrow(_stmt, "events_count")
                val _columnIndexOfArtType: Int = getColumnIndexOrThrow(_stmt, "art_type")
                val _columnIndexOfOwnershipType: Int = getColumnIndexOrThrow(_stmt, "ownership_type")
                val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "read_at")
                val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
                val _columnIndexOfIsDraft: Int = getColumnIndexOrThrow(_stmt, "is_draft")
                val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
                val _result: MutableList<ReadReportDbAggregateEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        ReadReportDbAggregateEntity(
                            uuid = _stmt.getText(_columnIndexOfUuid),
                            bookId = _stmt.getLong(_columnIndexOfBookId),
                            consumptionQuantity = _stmt.getLong(_columnIndexOfConsumptionQuantity),
                            promille = _stmt.getLong(_columnIndexOfPromille).toInt(),
                            eventsCount = _stmt.getLong(_columnIndexOfEventsCount),
                            artType = __readReportAggregateConverters.toArtType(_stmt.getLong(_columnIndexOfArtType).toInt()),
                            ownershipType = __readReportAggregateConverters.toOwnershipType(_stmt.getLong(_columnIndexOfOwnershipType).toInt()),
                            readAt = _stmt.getLong(_columnIndexOfReadAt),
                            chapterId = if (_stmt.isNull(_columnIndexOfChapterId)) null else _stmt.getLong(_columnIndexOfChapterId),
                            isDraft = _stmt.getLong(_columnIndexOfIsDraft).toInt() != 0,
                            chapterIndex = if (_stmt.isNull(_columnIndexOfChapterIndex)) null else _stmt.getLong(_columnIndexOfChapterIndex).toInt(),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun insertReport(readReportAggregateDbEntity: ReadReportDbAggregateEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfReadReportDbAggregateEntity.insert(_connection, readReportAggregateDbEntity)
        }

    public override suspend fun deleteByListIds(idsList: List<String>): Unit {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM read_report_aggregate WHERE uuid IN (")
        appendPlaceholders(_stringBuilder, idsList.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                idsList.forEachIndexed { _index, _item -> _stmt.bindText(_index + 1, _item) }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun clearAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM read_report_aggregate")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun getFirstAggregateReadReportsByArtType(artType: Int): List<ReadReportDbAggregateEntity> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM read_report_aggregate WHERE art_type = ? LIMIT 50")
            try {
                _stmt.bindLong(1, artType.toLong())
                val _result: MutableList<ReadReportDbAggregateEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        ReadReportDbAggregateEntity(
                            uuid = _stmt.getText(getColumnIndexOrThrow(_stmt, "uuid")),
                            bookId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "book_id")),
                            consumptionQuantity = _stmt.getLong(getColumnIndexOrThrow(_stmt, "consumption_quantity")),
                            promille = _stmt.getLong(getColumnIndexOrThrow(_stmt, "promille")).toInt(),
                            eventsCount = _stmt.getLong(getColumnIndexOrThrow(_stmt, "events_count")),
                            artType = __readReportAggregateConverters.toArtType(_stmt.getLong(getColumnIndexOrThrow(_stmt, "art_type")).toInt()),
                            ownershipType = __readReportAggregateConverters.toOwnershipType(_stmt.getLong(getColumnIndexOrThrow(_stmt, "ownership_type")).toInt()),
                            readAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "read_at")),
                            chapterId = getColumnIndexOrThrow(_stmt, "chapter_id").let { if (_stmt.isNull(it)) null else _stmt.getLong(it) },
                            isDraft = _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_draft")).toInt() != 0,
                            chapterIndex = getColumnIndexOrThrow(_stmt, "chapter_index").let { if (_stmt.isNull(it)) null else _stmt.getLong(it).toInt() },
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun updateParentUuid(reportIds: List<Long>, parentUuid: String): Unit {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE read_report SET parent_uuid = ? WHERE id IN (")
        appendPlaceholders(_stringBuilder, reportIds.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, parentUuid)
                reportIds.forEachIndexed { _index, _item -> _stmt.bindLong(_index + 2, _item) }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteReportsByParentUuids(listUuid: List<String>): Unit {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM read_report WHERE parent_uuid IN (")
        appendPlaceholders(_stringBuilder, listUuid.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                listUuid.forEachIndexed { _index, _item -> _stmt.bindText(_index + 1, _item) }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun insertAggregateReportsAndUpdateParentUuid(
        aggregateReport: ReadReportDbAggregateEntity,
        reportIds: List<Long>,
        parentUuid: String
    ): Unit = performInTransactionSuspending(__db) {
        super<AggregateReadReportDao>.insertAggregateReportsAndUpdateParentUuid(aggregateReport, reportIds, parentUuid)
    }

    public override suspend fun deleteAggregateReportsWithChildren(listUuid: List<String>): Unit =
        performInTransactionSuspending(__db) {
            super<AggregateReadReportDao>.deleteAggregateReportsWithChildren(listUuid)
        }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
