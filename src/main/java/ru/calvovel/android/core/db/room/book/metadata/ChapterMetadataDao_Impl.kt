package ru.calvovel.android.core.db.room.book.metadata

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChapterMetadataDao_Impl(
  __db: RoomDatabase,
) : ChapterMetadataDao() {
  private val __db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<ChapterMetadataEntity>
  init {
    this.__db = __db
    this.insertAdapter = object : EntityInsertAdapter<ChapterMetadataEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `chapter_metadata` (`bookId`,`chapterId`,`title`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: ChapterMetadataEntity) {
        statement.bindLong(1, entity.bookId)
        statement.bindLong(2, entity.chapterId)
        statement.bindText(3, entity.title)
      }
    }
  }

  public override suspend fun insert(chapterMetadataEntity: ChapterMetadataEntity): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, chapterMetadataEntity)
  }

  public override suspend fun getByBookId(bookId: Long): List<ChapterMetadataEntity> {
    val _sql: String = "SELECT * FROM chapter_metadata WHERE bookId == ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapterId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<ChapterMetadataEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChapterMetadataEntity
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item = ChapterMetadataEntity(_tmpBookId,_tmpChapterId,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
