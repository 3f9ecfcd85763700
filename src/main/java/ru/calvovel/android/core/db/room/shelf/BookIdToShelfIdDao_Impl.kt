/*
 * Carries out each query of the book-to-shelf link DAO on a Room database connection. Inserts go
 * through one statement adapter built in init. Deletes build their SQL with one placeholder per id
 * and bind the ids in list order. getAll reads each row back into an entity through the primary
 * constructor. Every operation runs inside performSuspending, which supplies the connection;
 * writes ask for a writable connection in a transaction, and the read asks for a read-only one
 * without a transaction.
 */
package ru.calvovel.android.core.db.room.shelf

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "ConvertToStringTemplate", "LocalVariableName")
public class BookIdToShelfIdDao_Impl(
  __db: RoomDatabase,
) : BookIdToShelfIdDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBookIdToShelfIdEntity: EntityInsertAdapter<BookIdToShelfIdEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfBookIdToShelfIdEntity = object : EntityInsertAdapter<BookIdToShelfIdEntity>() {
      // The column order in this statement must match the bind indexes below: id is 1, book_id is
      // 2, shelf_id is 3. With OR REPLACE, an existing row that has the same id is replaced.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `book_id_to_shelf_id` (`id`,`book_id`,`shelf_id`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BookIdToShelfIdEntity) {
        // SQLite parameter indexes start at 1, not 0.
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.bookId)
        statement.bindLong(3, entity.shelfId)
      }
    }
  }

  public override suspend fun insert(bookIdToShelfIdEntity: BookIdToShelfIdEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookIdToShelfIdEntity.insert(_connection, bookIdToShelfIdEntity)
  }

  /**
   * The adapter binds and runs the statement once per entity on the same connection, so the whole
   * list is written in a single transaction; an empty list writes nothing.
   */
  public override suspend fun insertAll(bookIdToShelfIdEntity: List<BookIdToShelfIdEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookIdToShelfIdEntity.insert(_connection, bookIdToShelfIdEntity)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM book_id_to_shelf_id"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even if step throws.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByShelfIds(shelfIds: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM book_id_to_shelf_id where shelf_id IN( ")
    val _inputSize: Int = shelfIds.size
    // appendPlaceholders writes one comma-separated "?" per id, so three ids produce "shelf_id IN(
    // ?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The ids are bound in list order from index 1, so the nth id fills the nth placeholder.
        var _argIndex: Int = 1
        for (_item: Long in shelfIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE; its return value is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByBookIds(bookIds: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM book_id_to_shelf_id where book_id IN( ")
    val _inputSize: Int = bookIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByBookAndShelfIds(shelfIds: List<Long>, bookIds: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM book_id_to_shelf_id where shelf_id IN( ")
    val _inputSize: Int = shelfIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND book_id IN( ")
    val _inputSize_1: Int = bookIds.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in shelfIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // The book ids take the slots after all the shelf placeholders. With two shelf ids in
        // slots 1–2, the first book id goes to slot 3.
        _argIndex = 1 + _inputSize
        for (_item_1: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item_1)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<BookIdToShelfIdEntity> {
    val _sql: String = "SELECT * FROM book_id_to_shelf_id"
    // Read-only and not in a transaction, unlike the write operations above.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once, before the loop, so the column order of
        // SELECT * does not matter. A missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
        val _columnIndexOfShelfId: Int = getColumnIndexOrThrow(_stmt, "shelf_id")
        val _result: MutableList<BookIdToShelfIdEntity> = mutableListOf()
        // step returns true for each row and false after the last one, so an empty table yields an
        // empty list.
        while (_stmt.step()) {
          val _item: BookIdToShelfIdEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
          val _tmpShelfId: Long
          _tmpShelfId = _stmt.getLong(_columnIndexOfShelfId)
          // The stored id is passed through unchanged through the primary constructor; it is not
          // rebuilt from bookId and shelfId.
          _item = BookIdToShelfIdEntity(_tmpId,_tmpBookId,_tmpShelfId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns empty because the entity holds only String and Long fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
