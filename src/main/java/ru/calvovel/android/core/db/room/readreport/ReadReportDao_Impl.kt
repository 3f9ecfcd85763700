package ru.calvovel.android.core.db.room.readreport

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.ReadReportDbEntity

/**
 * Room's implementation of ReadReportDao (the code Room generates for the DAO, written out here).
 * An id of 0 is stored as null, so SQLite gives the new row the next id.
 */
public class ReadReportDao_Impl(
    __db: RoomDatabase,
) : ReadReportDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfReadReportDbEntity: EntityInsertAdapter<ReadReportDbEntity> =
        object : EntityInsertAdapter<ReadReportDbEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `read_report` (`id`,`book_id`,`consumption_quantity`,`promille`,`events_count`,`art_type`,`ownership_type`,`read_at`,`chapter_id`,`parent_uuid`,`is_draft`,`chapter_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ReadReportDbEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.bookId)
                statement.bindLong(3, entity.consumptionQuantity)
                statement.bindLong(4, entity.promille.toLong())
                statement.bindLong(5, entity.eventsCount)
                statement.bindLong(6, entity.artType.toLong())
                statement.bindLong(7, entity.ownershipType.toLong())
                statement.bindLong(8, entity.readAt)
                entity.chapterId?.let { statement.bindLong(9, it) } ?: statement.bindNull(9)
                entity.parentUuid?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
                statement.bindLong(11, if (entity.isDraft) 1L else 0L)
                entity.chapterIndex?.let { statement.bindLong(12, it.toLong()) } ?: statement.bindNull(12)
            }
        }

    // insertReports' transaction body on a given connection; merged lambda hubs call it.
    internal fun insertReportList(connection: androidx.sqlite.SQLiteConnection, reports: List<ReadReportDbEntity>) {
        __insertAdapterOfReadReportDbEntity.insert(connection, reports)
    }

    public override suspend fun insertReports(reports: MutableList<ReadReportDbEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfReadReportDbEntity.insert(_connection, reports)
        }

    public override suspend fun getAll(): MutableList<ReadReportDbEntity> =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM read_report", null)
        }

    public override suspend fun insertReport(readReportDbEntity: ReadReportDbEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfReadReportDbEntity.insert(_connection, readReportDbEntity)
        }

    public override suspend fun deleteReportsByListIds(reportsIds: MutableList<Long>): Unit {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM read_report WHERE id IN (")
        appendPlaceholders(_stringBuilder, reportsIds.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                reportsIds.forEachIndexed { _index, _item -> _stmt.bindLong(_index + 1, _item) }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun clearAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM read_report")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun getNotAggregatedReadReportDbEntityByArtType(artType: Int): MutableList<ReadReportDbEntity> =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM read_report WHERE art_type = ? AND parent_uuid IS NULL", artType.toLong())
        }

    private fun queryList(_connection: SQLiteConnection, _sql: String, _arg: Long?): MutableList<ReadReportDbEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            if (_arg != null) _stmt.bindLong(1, _arg)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
            val _columnIndexOfConsumptionQuantity: Int = getColumnIndexOrThrow(_stmt, "consumption_quantity")
            val _columnIndexOfPromille: Int = getColumnIndexOrThrow(_stmt, "promille")
            val _columnIndexOfEventsCount: Int = getColumnIndexOrThrow(_stmt, "events_count")
            val _columnIndexOfArtType: Int = getColumnIndexOrThrow(_stmt, "art_type")
            val _columnIndexOfOwnershipType: Int = getColumnIndexOrThrow(_stmt, "ownership_type")
            val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "read_at")
            val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
            val _columnIndexOfParentUuid: Int = getColumnIndexOrThrow(_stmt, "parent_uuid")
            val _columnIndexOfIsDraft: Int = getColumnIndexOrThrow(_stmt, "is_draft")
            val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
            val _result: MutableList<ReadReportDbEntity> = mutableListOf()
            while (_stmt.step()) {
                _result.add(
                    ReadReportDbEntity(
                        id = _stmt.getLong(_columnIndexOfId),
                        bookId = _stmt.getLong(_columnIndexOfBookId),
                        consumptionQuantity = _stmt.getLong(_columnIndexOfConsumptionQuantity),
                        promille = _stmt.getLong(_columnIndexOfPromille).toInt(),
                        eventsCount = _stmt.getLong(_columnIndexOfEventsCount),
                        artType = _stmt.getLong(_columnIndexOfArtType).toInt(),
                        ownershipType = _stmt.getLong(_columnIndexOfOwnershipType).toInt(),
                        readAt = _stmt.getLong(_columnIndexOfReadAt),
                        chapterId = if (_stmt.isNull(_columnIndexOfChapterId)) null else _stmt.getLong(_columnIndexOfChapterId),
                        parentUuid = if (_stmt.isNull(_columnIndexOfParentUuid)) null else _stmt.getText(_columnIndexOfParentUuid),
                        isDraft = _stmt.getLong(_columnIndexOfIsDraft).toInt() != 0,
                        chapterIndex = if (_stmt.isNull(_columnIndexOfChapterIndex)) null else _stmt.getLong(_columnIndexOfChapterIndex).toInt(),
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
