/*
 * Carries out WebtoonAutoBookmarkDao against a RoomDatabase. Each method runs its work inside
 * performSuspending, which hands it a connection. Reads pass read-only true with no transaction,
 * while writes pass read-only false inside a transaction. Statements are prepared per call, closed
 * by use and bound by position. Rows are mapped to WebtoonAutoBookmarkEntity, with nullable
 * columns checked by isNull before they are read. The only state kept is the database and one
 * reusable insert adapter built in init.
 */
package ru.calvovel.android.core.db.room.bookmark.webtoon

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ru.calvovel.android.core.models.room.WebtoonAutoBookmarkEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class WebtoonAutoBookmarkDao_Impl(
  __db: RoomDatabase,
) : WebtoonAutoBookmarkDao {
  private val __db: RoomDatabase

  /**
   * Builds the INSERT OR REPLACE text and binds an entity's eight fields to it; insert reuses it
   * for every call.
   */
  private val __insertAdapterOfWebtoonAutoBookmarkEntity: EntityInsertAdapter<WebtoonAutoBookmarkEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfWebtoonAutoBookmarkEntity = object :
        EntityInsertAdapter<WebtoonAutoBookmarkEntity>() {
      // The column list order fixes placeholder positions 1 to 8, which bind below must follow.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `webtoon_auto_bookmark` (`chapter_id`,`id`,`created_at`,`page`,`version`,`device_name`,`percent`,`synced`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
                                  entity: WebtoonAutoBookmarkEntity) {
        statement.bindLong(1, entity.chapterId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.createdAt)
        statement.bindLong(4, entity.page.toLong())
        // Nullable fields need bindNull, so a null version stores NULL at position 5, not 0.
        val _tmpVersion: Long? = entity.version
        if (_tmpVersion == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpVersion)
        }
        val _tmpDeviceName: String? = entity.deviceName
        if (_tmpDeviceName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDeviceName)
        }
        val _tmpPercent: Float? = entity.percent
        if (_tmpPercent == null) {
          statement.bindNull(7)
        } else {
          // percent is a Float, widened to Double for binding and narrowed back to Float when
          // read.
          statement.bindDouble(7, _tmpPercent.toDouble())
        }
        // synced is stored as 1 or 0.
        val _tmp: Int = if (entity.synced) 1 else 0
        statement.bindLong(8, _tmp.toLong())
      }
    }
  }

  public override suspend fun insert(webtoonAutoBookmarkEntity: WebtoonAutoBookmarkEntity) {
    // Runs as a write, with read-only false, inside a transaction; a row with the same chapter_id
    // is replaced.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfWebtoonAutoBookmarkEntity.insert(_connection, webtoonAutoBookmarkEntity)
    }
  }

  public override suspend fun getWebtoonAutoBookmark(chapterId: Long): WebtoonAutoBookmarkEntity? {
    val _sql: String = "SELECT * FROM webtoon_auto_bookmark WHERE chapter_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, chapterId)
        // Columns are found by name, so the SELECT * column order does not matter, but a missing
        // name throws.
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        // chapter_id is the table's primary key, so at most one row matches and one step is
        // enough.
        if (_stmt.step()) {
          WebtoonAutoBookmarkEntity(
              chapterId = _stmt.getLong(_columnIndexOfChapterId),
              id = _stmt.getText(_columnIndexOfId),
              createdAt = _stmt.getText(_columnIndexOfCreatedAt),
              page = _stmt.getLong(_columnIndexOfPage).toInt(),
              version = if (_stmt.isNull(_columnIndexOfVersion)) null else _stmt.getLong(_columnIndexOfVersion),
              deviceName = if (_stmt.isNull(_columnIndexOfDeviceName)) null else _stmt.getText(_columnIndexOfDeviceName),
              percent = if (_stmt.isNull(_columnIndexOfPercent)) null else _stmt.getDouble(_columnIndexOfPercent).toFloat(),
              synced = _stmt.getLong(_columnIndexOfSynced).toInt() != 0,
          )
        } else {
          // No matching row yields null rather than an exception.
          null
        }
      }
    }
  }

  public override suspend fun getVersionByArtId(chapterId: Long): Long? {
    val _sql: String = "SELECT version FROM webtoon_auto_bookmark WHERE chapter_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, chapterId)
        // Returns null both when no row exists and when the row's version is NULL; column 0 is
        // version, the only selected column.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
      }
    }
  }

  public override suspend fun incrementVersionForAutoBookmark(chapterId: Long) {
    // In SQL, NULL + 1 stays NULL, so a version of 3 becomes 4, but an unset version stays NULL
    // until initVersion sets it to 0.
    val _sql: String = "UPDATE webtoon_auto_bookmark SET version = version + 1 WHERE chapter_id = ?"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, chapterId)
        // A single step runs the update; no matching row is not an error.
        _stmt.step()
      }
    }
  }

  public override suspend fun initVersion(chapterId: Long) {
    val _sql: String = "UPDATE webtoon_auto_bookmark SET version = 0 WHERE chapter_id = ?"
    // Sets the chapter's version to 0, giving incrementVersionForAutoBookmark a number to add to.
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, chapterId)
        _stmt.step()
      }
    }
  }

  public override suspend fun updateSynced(chapterId: Long) {
    val _sql: String = "UPDATE webtoon_auto_bookmark SET synced = 1 WHERE chapter_id = ?"
    // Marking the row synced drops it from getAllNotSyncedAutoBookmarks.
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, chapterId)
        _stmt.step()
      }
    }
  }

  public override suspend fun getAllNotSyncedAutoBookmarks(): List<WebtoonAutoBookmarkEntity> {
    val _sql: String = "SELECT * FROM webtoon_auto_bookmark WHERE synced = 0"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "device_name")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _result: MutableList<WebtoonAutoBookmarkEntity> = mutableListOf()
        // Each step adds one entity; with no unsynced rows the list is empty.
        while (_stmt.step()) {
          _result.add(
              WebtoonAutoBookmarkEntity(
                  chapterId = _stmt.getLong(_columnIndexOfChapterId),
                  id = _stmt.getText(_columnIndexOfId),
                  createdAt = _stmt.getText(_columnIndexOfCreatedAt),
                  page = _stmt.getLong(_columnIndexOfPage).toInt(),
                  version = if (_stmt.isNull(_columnIndexOfVersion)) null else _stmt.getLong(_columnIndexOfVersion),
                  deviceName = if (_stmt.isNull(_columnIndexOfDeviceName)) null else _stmt.getText(_columnIndexOfDeviceName),
                  percent = if (_stmt.isNull(_columnIndexOfPercent)) null else _stmt.getDouble(_columnIndexOfPercent).toFloat(),
                  synced = _stmt.getLong(_columnIndexOfSynced).toInt() != 0,
              )
          )
        }
        _result
      }
    }
  }

  /**
   * Deletes every row in the table, with no filter.
   */
  public override suspend fun clear() {
    val _sql: String = "DELETE FROM webtoon_auto_bookmark"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every column maps to a plain SQLite type.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
