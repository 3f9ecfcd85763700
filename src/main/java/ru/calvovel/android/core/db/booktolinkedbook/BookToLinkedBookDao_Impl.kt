package ru.calvovel.android.core.db.booktolinkedbook

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import ru.calvovel.android.core.models.room.BookToLinkedBookEntity
import ru.calvovel.android.core.models.room.LinkedArtGroupConverter
import ru.calvovel.android.core.models.room.LinkedArtGroupEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNCHECKED_CAST"])
public class BookToLinkedBookDao_Impl(
  __db: RoomDatabase,
) : BookToLinkedBookDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBookToLinkedBookEntity: EntityInsertAdapter<BookToLinkedBookEntity>

  private val __linkedArtGroupConverter: LinkedArtGroupConverter = LinkedArtGroupConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfBookToLinkedBookEntity = object : EntityInsertAdapter<BookToLinkedBookEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `book_to_linked_book_table` (`main_book_id`,`linked_book_id`,`linked_art_group`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BookToLinkedBookEntity) {
        statement.bindLong(1, entity.mainBookId)
        statement.bindLong(2, entity.linkedBookId)
        statement.bindText(3, __linkedArtGroupConverter.fromLinkedArtGroup(entity.linkedArtGroup))
      }
    }
  }

  public override suspend fun insertAll(rightHolderEntities: List<BookToLinkedBookEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookToLinkedBookEntity.insert(_connection, rightHolderEntities)
  }

  public override suspend fun getBookToLinkedBooksByMainBookId(mainBookId: Long): List<BookToLinkedBookEntity> {
    val _sql: String = "SELECT * from $BOOK_TO_LINKED_BOOK_TABLE WHERE $MAIN_BOOK_ID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mainBookId)
        val _columnIndexOfMainBookId: Int = getColumnIndexOrThrow(_stmt, "main_book_id")
        val _columnIndexOfLinkedBookId: Int = getColumnIndexOrThrow(_stmt, "linked_book_id")
        val _columnIndexOfLinkedArtGroup: Int = getColumnIndexOrThrow(_stmt, "linked_art_group")
        val _result: MutableList<BookToLinkedBookEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookToLinkedBookEntity
          val _tmpMainBookId: Long
          _tmpMainBookId = _stmt.getLong(_columnIndexOfMainBookId)
          val _tmpLinkedBookId: Long
          _tmpLinkedBookId = _stmt.getLong(_columnIndexOfLinkedBookId)
          val _tmpLinkedArtGroup: LinkedArtGroupEntity
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLinkedArtGroup)
          _tmpLinkedArtGroup = __linkedArtGroupConverter.fromString(_tmp)
          _item = BookToLinkedBookEntity(_tmpMainBookId,_tmpLinkedBookId,_tmpLinkedArtGroup)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resetBookToLinkedBookForId(bookId: Long,
      bookToLinkedBookEntities: List<BookToLinkedBookEntity>): Unit = performInTransactionSuspending(__db) {
    super@BookToLinkedBookDao_Impl.resetBookToLinkedBookForId(bookId, bookToLinkedBookEntities)
  }

  public override suspend fun deleteAllBookToLinkedBooksByMainBookId(bookId: Long): Unit {
    val _sql: String = "DELETE FROM $BOOK_TO_LINKED_BOOK_TABLE WHERE $MAIN_BOOK_ID = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId)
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
