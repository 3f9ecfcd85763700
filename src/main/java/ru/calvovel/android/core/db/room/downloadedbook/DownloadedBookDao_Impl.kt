package ru.calvovel.android.core.db.room.downloadedbook

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadedBookDao_Impl public constructor(
  __db: RoomDatabase,
) : DownloadedBookDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDownloadedBookEntity: EntityInsertAdapter<DownloadedBookEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDownloadedBookEntity = object :
        EntityInsertAdapter<DownloadedBookEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `downloaded_book` (`downloaded_book_id`,`added_date`,`is_encrypted`,`is_fragment`,`parent_webtoon_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadedBookEntity) {
        statement.bindLong(1, entity.id)
        val _tmpAddedDate: String? = entity.addedDate
        if (_tmpAddedDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAddedDate)
        }
        val _tmp: Int = if (entity.isEncrypted) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isFragment) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmpParentWebtoonId: Long? = entity.parentWebtoonId
        if (_tmpParentWebtoonId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpParentWebtoonId)
        }
      }
    }
  }

  public override suspend fun insert(downloadedBookEntity: DownloadedBookEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadedBookEntity.insert(_connection, downloadedBookEntity)
  }

  public override suspend fun getAll(): List<DownloadedBookEntity> {
    val _sql: String = "SELECT * FROM downloaded_book"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDownloadedBookId: Int = getColumnIndexOrThrow(_stmt, "downloaded_book_id")
        val _columnIndexOfAddedDate: Int = getColumnIndexOrThrow(_stmt, "added_date")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "is_encrypted")
        val _columnIndexOfIsFragment: Int = getColumnIndexOrThrow(_stmt, "is_fragment")
        val _columnIndexOfParentWebtoonId: Int = getColumnIndexOrThrow(_stmt, "parent_webtoon_id")
        val _result: MutableList<DownloadedBookEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadedBookEntity
          val _tmpDownloadedBookId: Long
          _tmpDownloadedBookId = _stmt.getLong(_columnIndexOfDownloadedBookId)
          val _tmpAddedDate: String?
          if (_stmt.isNull(_columnIndexOfAddedDate)) {
            _tmpAddedDate = null
          } else {
            _tmpAddedDate = _stmt.getText(_columnIndexOfAddedDate)
          }
          val _tmpIsEncrypted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp != 0
          val _tmpIsFragment: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFragment).toInt()
          _tmpIsFragment = _tmp_1 != 0
          val _tmpParentWebtoonId: Long?
          if (_stmt.isNull(_columnIndexOfParentWebtoonId)) {
            _tmpParentWebtoonId = null
          } else {
            _tmpParentWebtoonId = _stmt.getLong(_columnIndexOfParentWebtoonId)
          }
          _item =
              DownloadedBookEntity(_tmpDownloadedBookId,_tmpAddedDate,_tmpIsEncrypted,_tmpIsFragment,_tmpParentWebtoonId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByParentId(parentId: Long): List<DownloadedBookEntity> {
    val _sql: String = "SELECT * FROM downloaded_book WHERE parent_webtoon_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, parentId)
        val _columnIndexOfDownloadedBookId: Int = getColumnIndexOrThrow(_stmt, "downloaded_book_id")
        val _columnIndexOfAddedDate: Int = getColumnIndexOrThrow(_stmt, "added_date")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "is_encrypted")
        val _columnIndexOfIsFragment: Int = getColumnIndexOrThrow(_stmt, "is_fragment")
        val _columnIndexOfParentWebtoonId: Int = getColumnIndexOrThrow(_stmt, "parent_webtoon_id")
        val _result: MutableList<DownloadedBookEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadedBookEntity
          val _tmpDownloadedBookId: Long
          _tmpDownloadedBookId = _stmt.getLong(_columnIndexOfDownloadedBookId)
          val _tmpAddedDate: String?
          if (_stmt.isNull(_columnIndexOfAddedDate)) {
            _tmpAddedDate = null
          } else {
            _tmpAddedDate = _stmt.getText(_columnIndexOfAddedDate)
          }
          val _tmpIsEncrypted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp != 0
          val _tmpIsFragment: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFragment).toInt()
          _tmpIsFragment = _tmp_1 != 0
          val _tmpParentWebtoonId: Long?
          if (_stmt.isNull(_columnIndexOfParentWebtoonId)) {
            _tmpParentWebtoonId = null
          } else {
            _tmpParentWebtoonId = _stmt.getLong(_columnIndexOfParentWebtoonId)
          }
          _item =
              DownloadedBookEntity(_tmpDownloadedBookId,_tmpAddedDate,_tmpIsEncrypted,_tmpIsFragment,_tmpParentWebtoonId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(artId: Long): DownloadedBookEntity? {
    val _sql: String = "SELECT * FROM downloaded_book WHERE downloaded_book_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        val _columnIndexOfDownloadedBookId: Int = getColumnIndexOrThrow(_stmt, "downloaded_book_id")
        val _columnIndexOfAddedDate: Int = getColumnIndexOrThrow(_stmt, "added_date")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "is_encrypted")
        val _columnIndexOfIsFragment: Int = getColumnIndexOrThrow(_stmt, "is_fragment")
        val _columnIndexOfParentWebtoonId: Int = getColumnIndexOrThrow(_stmt, "parent_webtoon_id")
        val _result: DownloadedBookEntity?
        if (_stmt.step()) {
          val _tmpDownloadedBookId: Long
          _tmpDownloadedBookId = _stmt.getLong(_columnIndexOfDownloadedBookId)
          val _tmpAddedDate: String?
          if (_stmt.isNull(_columnIndexOfAddedDate)) {
            _tmpAddedDate = null
          } else {
            _tmpAddedDate = _stmt.getText(_columnIndexOfAddedDate)
          }
          val _tmpIsEncrypted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp != 0
          val _tmpIsFragment: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFragment).toInt()
          _tmpIsFragment = _tmp_1 != 0
          val _tmpParentWebtoonId: Long?
          if (_stmt.isNull(_columnIndexOfParentWebtoonId)) {
            _tmpParentWebtoonId = null
          } else {
            _tmpParentWebtoonId = _stmt.getLong(_columnIndexOfParentWebtoonId)
          }
          _result =
              DownloadedBookEntity(_tmpDownloadedBookId,_tmpAddedDate,_tmpIsEncrypted,_tmpIsFragment,_tmpParentWebtoonId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(artId: Long): Unit {
    val _sql: String = "DELETE FROM downloaded_book WHERE downloaded_book_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM downloaded_book"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
