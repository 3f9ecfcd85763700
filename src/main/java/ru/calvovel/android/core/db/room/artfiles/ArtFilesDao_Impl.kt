package ru.calvovel.android.core.db.room.artfiles

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileEntity

/**
 * Room's implementation of ArtFilesDao (the code Room generates for the DAO, written out here):
 * each query reads the ArtFiles columns by name, and file_type goes through ArtFileTypeConverter.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ArtFilesDao_Impl(
    __db: RoomDatabase,
) : ArtFilesDao {
    private val __db: RoomDatabase = __db

    internal val __artFileTypeConverter: ArtFileTypeConverter = ArtFileTypeConverter()

    internal val __insertAdapterOfArtFileEntity: EntityInsertAdapter<ArtFileEntity> =
        object : EntityInsertAdapter<ArtFileEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ArtFiles` (`art_file_id`,`chapter_index`,`file_type`,`art_id`,`size_in_bytes`,`duration_in_seconds`,`file_name`,`mime_type`,`pages`,`chapter_id`,`chapter_number`,`is_available`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ArtFileEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.chapterIndex.toLong())
                statement.bindText(3, __artFileTypeConverter.fromArtFileTypeToString(entity.fileType))
                statement.bindLong(4, entity.artId)
                statement.bindLong(5, entity.sizeInBytes)
                statement.bindLong(6, entity.durationInSeconds)
                entity.fileName?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
                entity.mimeType?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
                entity.pages?.let { statement.bindLong(9, it.toLong()) } ?: statement.bindNull(9)
                entity.chapterId?.let { statement.bindLong(10, it) } ?: statement.bindNull(10)
                entity.chapterNumber?.let { statement.bindLong(11, it.toLong()) } ?: statement.bindNull(11)
                statement.bindLong(12, if (entity.isAvailable) 1L else 0L)
            }
        }

    public override suspend fun getAllArtFiles(): List<ArtFileEntity> =
        performSuspending(__db, true, false) { _connection -> queryList(_connection, "SELECT * FROM ArtFiles", emptyList()) }

    public override suspend fun deleteAllArtFiles(): Unit =
        performSuspending(__db, false, true) { _connection -> execute(_connection, "DELETE FROM ArtFiles", emptyList()) }

    public override suspend fun deleteArtFilesRevision(): Unit =
        performSuspending(__db, false, true) { _connection -> execute(_connection, "DELETE FROM art_files_revision", emptyList()) }

    public override suspend fun deleteAllArtFilesForArt(artId: Long): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "DELETE FROM ArtFiles WHERE art_id = ?", listOf(artId))
        }

    public override suspend fun insert(artFileEntity: ArtFileEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfArtFileEntity.insert(_connection, artFileEntity)
        }

    public override suspend fun insertAll(artFileEntityList: List<ArtFileEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfArtFileEntity.insert(_connection, artFileEntityList)
        }

    public override suspend fun getArtFile(artFileId: Long): ArtFileEntity? =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM ArtFiles WHERE art_file_id = ?", listOf(artFileId)).firstOrNull()
        }

    public override suspend fun getAllArtFilesForArtList(artIds: List<Long>): List<ArtFileEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM ArtFiles WHERE art_id IN (")
        appendPlaceholders(_stringBuilder, artIds.size)
        _stringBuilder.append(") AND is_available = 1 ORDER BY chapter_index ASC")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection -> queryList(_connection, _sql, artIds) }
    }

    public override suspend fun getAllArtFilesForArt(artId: Long): List<ArtFileEntity> =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM ArtFiles WHERE art_id = ? AND is_available = 1 ORDER BY chapter_index ASC", listOf(artId))
        }

    public override suspend fun getAllArtFilesForArtIncludingUnavailable(artId: Long): List<ArtFileEntity> =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM ArtFiles WHERE art_id = ? ORDER BY chapter_index ASC", listOf(artId))
        }

    public override fun observeAllArtFilesForArtIncludingUnavailable(artId: Long): Flow<List<ArtFileEntity>> =
        createFlow(__db, false, arrayOf("ArtFiles")) { _connection ->
            queryList(_connection, "SELECT * FROM ArtFiles WHERE art_id = ? ORDER BY chapter_index ASC", listOf(artId))
        }

    public override suspend fun clearTable(): Unit = performInTransactionSuspending(__db) {
        super@ArtFilesDao_Impl.clearTable()
    }

    public override suspend fun overrideArtFilesForArt(artId: Long, newArtFileEntityList: List<ArtFileEntity>): Unit =
        performInTransactionSuspending(__db) {
            super@ArtFilesDao_Impl.overrideArtFilesForArt(artId, newArtFileEntityList)
        }

    private fun execute(_connection: SQLiteConnection, _sql: String, _args: List<Long>) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _args.forEachIndexed { _index, _arg -> _stmt.bindLong(_index + 1, _arg) }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun queryList(_connection: SQLiteConnection, _sql: String, _args: List<Long>): List<ArtFileEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _args.forEachIndexed { _index, _arg -> _stmt.bindLong(_index + 1, _arg) }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "art_file_id")
            val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "file_type")
            val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
            val _columnIndexOfSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "size_in_bytes")
            val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_in_seconds")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mime_type")
            val _columnIndexOfPages: Int = getColumnIndexOrThrow(_stmt, "pages")
            val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
            val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapter_number")
            val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "is_available")
            val _result: MutableList<ArtFileEntity> = mutableListOf()
            while (_stmt.step()) {
                _result.add(
                    ArtFileEntity(
                        id = _stmt.getLong(_columnIndexOfId),
                        chapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt(),
                        fileType = __artFileTypeConverter.fromStringToArtFileType(_stmt.getText(_columnIndexOfFileType)),
                        artId = _stmt.getLong(_columnIndexOfArtId),
                        sizeInBytes = _stmt.getLong(_columnIndexOfSizeInBytes),
                        durationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds),
                        fileName = if (_stmt.isNull(_columnIndexOfFileName)) null else _stmt.getText(_columnIndexOfFileName),
                        mimeType = if (_stmt.isNull(_columnIndexOfMimeType)) null else _stmt.getText(_columnIndexOfMimeType),
                        pages = if (_stmt.isNull(_columnIndexOfPages)) null else _stmt.getLong(_columnIndexOfPages).toInt(),
                        chapterId = if (_stmt.isNull(_columnIndexOfChapterId)) null else _stmt.getLong(_columnIndexOfChapterId),
                        chapterNumber = if (_stmt.isNull(_columnIndexOfChapterNumber)) null else _stmt.getLong(_columnIndexOfChapterNumber).toInt(),
                        isAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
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
