/*
 * Implements the downloaded webtoon image queries by preparing SQLite statements directly. An
 * insert adapter built once in init writes entities with INSERT OR REPLACE. Each query binds its
 * chapter id, steps the statement, and closes it in a finally block. Chapter reads map columns to
 * DownloadedWebtoonImageDbEntity by looking up column names.
 */
package ru.calvovel.android.core.db.room.webtoon

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.DownloadedWebtoonImageDbEntity
import kotlin.reflect.KClass

internal class DownloadedWebtoonImageDao_Impl(
  __db: RoomDatabase,
) : DownloadedWebtoonImageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDownloadedWebtoonImageDbEntity:
      EntityInsertAdapter<DownloadedWebtoonImageDbEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfDownloadedWebtoonImageDbEntity =
        object : EntityInsertAdapter<DownloadedWebtoonImageDbEntity>() {
          // index is quoted with backticks because INDEX is an SQL keyword.
          protected override fun createQuery(): String =
              "INSERT OR REPLACE INTO `downloaded_webtoon_image` (`id`,`webtoon_chapter_id`,`path`,`index`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement,
              entity: DownloadedWebtoonImageDbEntity) {
            // Positions follow the column list above (id, webtoon_chapter_id, path, index), not
            // the table's own column order, which places index before path.
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.webtoonChapterId)
            statement.bindText(3, entity.path)
            statement.bindLong(4, entity.index.toLong())
          }
        }
  }

  public override suspend fun insertDownloadedImage(downloadedWebtoonImageDbEntity:
      DownloadedWebtoonImageDbEntity): Unit =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfDownloadedWebtoonImageDbEntity.insert(_connection,
        downloadedWebtoonImageDbEntity)
  }

  public override suspend fun getDownloadedWebtoonChapter(chapterId: Long):
      List<DownloadedWebtoonImageDbEntity> {
    val _sql: String =
        "SELECT * FROM downloaded_webtoon_image WHERE webtoon_chapter_id = ?"
    // This is a read-only call with no transaction. An unknown chapter id returns an empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, chapterId)
        // Columns are looked up by name, so the order of path and index in the table does not
        // affect the mapping.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWebtoonChapterId: Int = getColumnIndexOrThrow(_stmt, "webtoon_chapter_id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
        val _result: MutableList<DownloadedWebtoonImageDbEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadedWebtoonImageDbEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpWebtoonChapterId: Long
          _tmpWebtoonChapterId = _stmt.getLong(_columnIndexOfWebtoonChapterId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpIndex: Int
          // index is stored as INTEGER and narrowed back to the entity's Int.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          _item = DownloadedWebtoonImageDbEntity(_tmpId, _tmpWebtoonChapterId, _tmpPath, _tmpIndex)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every image row of the chapter in one statement. A chapter with no rows is a no-op.
   */
  public override suspend fun removeDownloadedWebtoonChapterData(chapterId: Long): Unit {
    val _sql: String = "DELETE FROM downloaded_webtoon_image WHERE webtoon_chapter_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, chapterId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clear(): Unit {
    val _sql: String = "DELETE FROM downloaded_webtoon_image"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are listed because all four columns are plain text or integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
