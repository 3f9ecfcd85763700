package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import javax.annotation.processing.Generated

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class BookmarkDao_Impl(
  __db: RoomDatabase,
) : BookmarkDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBookmarkEntity: EntityInsertAdapter<BookmarkEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfBookmarkEntity = object : EntityInsertAdapter<BookmarkEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `bookmark` (`bookmark_id`,`art_id`,`pointer`,`last_update`,`percent`,`synced_with_server`,`note`,`is_marked_as_need_to_delete`,`is_epub`,`chapter_title`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.artId)
        statement.bindText(3, entity.pointer)
        statement.bindText(4, entity.lastUpdate)
        statement.bindText(5, entity.percent)
        val _tmp: Int = if (entity.syncedWithServer) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.note)
        val _tmp_1: Int = if (entity.isMarkedAsNeedToDelete) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isEpub) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmpChapterTitle: String? = entity.chapterTitle
        if (_tmpChapterTitle == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpChapterTitle)
        }
      }
    }
  }

  public override suspend fun insertList(bookmarkEntityList: List<BookmarkEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookmarkEntity.insert(_connection, bookmarkEntityList)
  }

  public override suspend fun insert(bookmarkEntity: BookmarkEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookmarkEntity.insert(_connection, bookmarkEntity)
  }

  public override fun subscribeOnBookBookmarksByArtId(artId: Long): Flow<List<BookmarkEntity>> {
    val _sql: String = "SELECT * FROM bookmark WHERE art_id = ?"
    return createFlow(__db, false, arrayOf("bookmark")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
        val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
        val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
        val _result: MutableList<BookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookmarkEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
          val _tmpPointer: String = _stmt.getText(_columnIndexOfPointer)
          val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
          val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
          val _tmpSyncedWithServer: Boolean
          val _tmp: Int = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
          _tmpSyncedWithServer = _tmp != 0
          val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
          val _tmpIsMarkedAsNeedToDelete: Boolean
          val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
          _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
          val _tmpIsEpub: Boolean
          val _tmp_2: Int = _stmt.getLong(_columnIndexOfIsEpub).toInt()
          _tmpIsEpub = _tmp_2 != 0
          val _tmpChapterTitle: String?
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle)
          }
          _item = BookmarkEntity(_tmpId, _tmpArtId, _tmpPointer, _tmpLastUpdate, _tmpPercent, _tmpSyncedWithServer, _tmpNote, _tmpIsMarkedAsNeedToDelete, _tmpIsEpub, _tmpChapterTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun overrideAllBookmarkForArt(artId: Long, newBookmarkEntityList: List<BookmarkEntity>): Unit = performInTransactionSuspending(__db) {
    super@BookmarkDao_Impl.overrideAllBookmarkForArt(artId, newBookmarkEntityList)
  }

  public override suspend fun deleteAllMarkedAsReadyToDelete(artId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getBookmarksBySyncedStatusForArt(artId: Long, synced: Boolean): List<BookmarkEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM bookmark WHERE art_id = ? AND synced_with_server = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _argIndex = 2
      val _tmp_3: Int = if (synced) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_3.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
      val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
      val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
      val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
      val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
      val _result: MutableList<BookmarkEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: BookmarkEntity
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
        val _tmpPointer: String = _stmt.getText(_columnIndexOfPointer)
        val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
        val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
        val _tmpSyncedWithServer: Boolean
        val _tmp: Int = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
        _tmpSyncedWithServer = _tmp != 0
        val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
        val _tmpIsMarkedAsNeedToDelete: Boolean
        val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
        _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
        val _tmpIsEpub: Boolean
        val _tmp_2: Int = _stmt.getLong(_columnIndexOfIsEpub).toInt()
        _tmpIsEpub = _tmp_2 != 0
        val _tmpChapterTitle: String?
        if (_stmt.isNull(_columnIndexOfChapterTitle)) {
          _tmpChapterTitle = null
        } else {
          _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle)
        }
        _item = BookmarkEntity(_tmpId, _tmpArtId, _tmpPointer, _tmpLastUpdate, _tmpPercent, _tmpSyncedWithServer, _tmpNote, _tmpIsMarkedAsNeedToDelete, _tmpIsEpub, _tmpChapterTitle)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAllBookmarkListForArt(artId: Long): List<BookmarkEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM bookmark WHERE art_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
      val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
      val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
      val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
      val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
      val _result: MutableList<BookmarkEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: BookmarkEntity
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
        val _tmpPointer: String = _stmt.getText(_columnIndexOfPointer)
        val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
        val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
        val _tmpSyncedWithServer: Boolean
        val _tmp: Int = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
        _tmpSyncedWithServer = _tmp != 0
        val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
        val _tmpIsMarkedAsNeedToDelete: Boolean
        val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
        _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
        val _tmpIsEpub: Boolean
        val _tmp_2: Int = _stmt.getLong(_columnIndexOfIsEpub).toInt()
        _tmpIsEpub = _tmp_2 != 0
        val _tmpChapterTitle: String?
        if (_stmt.isNull(_columnIndexOfChapterTitle)) {
          _tmpChapterTitle = null
        } else {
          _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle)
        }
        _item = BookmarkEntity(_tmpId, _tmpArtId, _tmpPointer, _tmpLastUpdate, _tmpPercent, _tmpSyncedWithServer, _tmpNote, _tmpIsMarkedAsNeedToDelete, _tmpIsEpub, _tmpChapterTitle)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getBookmarkListForArtByMarkedAsReadyToDelete(artId: Long, markedAsReadyToDelete: Boolean): List<BookmarkEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _argIndex = 2
      val _tmp_3: Int = if (markedAsReadyToDelete) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_3.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "bookmark_id")
      val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
      val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
      val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
      val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
      val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapter_title")
      val _result: MutableList<BookmarkEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: BookmarkEntity
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpArtId: Long = _stmt.getLong(_columnIndexOfArtId)
        val _tmpPointer: String = _stmt.getText(_columnIndexOfPointer)
        val _tmpLastUpdate: String = _stmt.getText(_columnIndexOfLastUpdate)
        val _tmpPercent: String = _stmt.getText(_columnIndexOfPercent)
        val _tmpSyncedWithServer: Boolean
        val _tmp: Int = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
        _tmpSyncedWithServer = _tmp != 0
        val _tmpNote: String = _stmt.getText(_columnIndexOfNote)
        val _tmpIsMarkedAsNeedToDelete: Boolean
        val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
        _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
        val _tmpIsEpub: Boolean
        val _tmp_2: Int = _stmt.getLong(_columnIndexOfIsEpub).toInt()
        _tmpIsEpub = _tmp_2 != 0
        val _tmpChapterTitle: String?
        if (_stmt.isNull(_columnIndexOfChapterTitle)) {
          _tmpChapterTitle = null
        } else {
          _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle)
        }
        _item = BookmarkEntity(_tmpId, _tmpArtId, _tmpPointer, _tmpLastUpdate, _tmpPercent, _tmpSyncedWithServer, _tmpNote, _tmpIsMarkedAsNeedToDelete, _tmpIsEpub, _tmpChapterTitle)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteBookmarkListForArt(artId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM bookmark WHERE art_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM bookmark"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun markAsSyncedWithServer(bookmarkId: String, lastUpdate: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE bookmark SET synced_with_server = 1 WHERE bookmark_id = ? AND last_update = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, bookmarkId)
      _argIndex = 2
      _stmt.bindText(_argIndex, lastUpdate)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
