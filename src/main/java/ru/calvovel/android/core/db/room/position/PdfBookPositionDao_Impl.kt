package ru.calvovel.android.core.db.room.position

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.position.pdf.PdfBookPositionEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class PdfBookPositionDao_Impl(
  __db: RoomDatabase,
) : PdfBookPositionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPdfBookPositionEntity: EntityInsertAdapter<PdfBookPositionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPdfBookPositionEntity = object : EntityInsertAdapter<PdfBookPositionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `pdf_book_position` (`pdf_book_position_id`,`art_id`,`page`,`last_update`,`percent`,`synced_with_server`,`version`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PdfBookPositionEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.artId)
        statement.bindLong(3, entity.pageNumber.toLong())
        statement.bindText(4, entity.lastUpdate)
        statement.bindText(5, entity.percent)
        val _tmp: Int = if (entity.syncedWithServer) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpVersion: Long? = entity.version
        if (_tmpVersion == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpVersion)
        }
      }
    }
  }

  public override suspend fun insert(pdfBookPositionEntity: PdfBookPositionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPdfBookPositionEntity.insert(_connection, pdfBookPositionEntity)
  }

  public override suspend fun getPositionByArtId(artId: Long): PdfBookPositionEntity? {
    val _sql: String = "SELECT * FROM pdf_book_position WHERE art_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        val _columnIndexOfPdfBookPositionId: Int = getColumnIndexOrThrow(_stmt, "pdf_book_position_id")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfPageNumber: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: PdfBookPositionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfPdfBookPositionId)
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpPageNumber: Int
          _tmpPageNumber = _stmt.getLong(_columnIndexOfPageNumber).toInt()
          val _tmpLastUpdate: String
          _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
          val _tmpPercent: String
          _tmpPercent = _stmt.getText(_columnIndexOfPercent)
          val _tmpSyncedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
          _tmpSyncedWithServer = _tmp != 0
          val _tmpVersion: Long?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          }
          _result = PdfBookPositionEntity(
            id = _tmpId,
            artId = _tmpArtId,
            pageNumber = _tmpPageNumber,
            lastUpdate = _tmpLastUpdate,
            percent = _tmpPercent,
            syncedWithServer = _tmpSyncedWithServer,
            version = _tmpVersion,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateVersion(artId: Long, version: Long?): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE pdf_book_position SET version = ? WHERE art_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (version == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, version)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, artId)
      _stmt.step()
    }
  }

  public override suspend fun markAsSyncedWithServer(pdfBookPositionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE pdf_book_position SET synced_with_server = 1 WHERE pdf_book_position_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pdfBookPositionId)
      _stmt.step()
    }
  }

  public override suspend fun clearTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM pdf_book_position"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
