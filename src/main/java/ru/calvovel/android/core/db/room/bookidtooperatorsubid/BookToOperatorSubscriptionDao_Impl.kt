/*
 * Room implementation of the subscription DAO. Each query method gets a connection through
 * performSuspending, prepares its SQL, binds ids as longs and reads rows by column name, while
 * inserts go through one shared insert adapter. The list queries build their IN clause with one
 * placeholder per id. The two reset methods wrap the interface's default bodies in
 * performInTransactionSuspending, so the delete and the insert each one chains share a single
 * transaction.
 */
package ru.calvovel.android.core.db.room.bookidtooperatorsubid

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR")
public class BookToOperatorSubscriptionDao_Impl(
  __db: RoomDatabase,
) : BookToOperatorSubscriptionDao {
  /**
   * Database that every query and transaction in this class runs against; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertAll and insertBookToOperatorSubscriptions, so both
   * write with the same INSERT OR REPLACE statement.
   */
  private val __insertAdapterOfBookToOperatorSubscriptionEntity:
      EntityInsertAdapter<BookToOperatorSubscriptionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfBookToOperatorSubscriptionEntity = object :
        EntityInsertAdapter<BookToOperatorSubscriptionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `book_to_operator_sub_table` (`book_id`,`operator_sub_id`) VALUES (?,?)"

      // Bind indexes follow the column list in createQuery: 1 is book_id and 2 is operator_sub_id.
      protected override fun bind(statement: SQLiteStatement, entity: BookToOperatorSubscriptionEntity) {
        statement.bindLong(1, entity.bookId)
        statement.bindLong(2, entity.operatorSubId)
      }
    }
  }


  /**
   * The flags passed here are read-only true and transaction false. The write methods below pass
   * the reverse.
   */
  public override suspend fun getOperatorSubIdsByBookId(bookId: Long):
      List<BookToOperatorSubscriptionEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM book_to_operator_sub_table WHERE book_id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId)
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
      val _columnIndexOfOperatorSubId: Int = getColumnIndexOrThrow(_stmt, "operator_sub_id")
      val _result: MutableList<BookToOperatorSubscriptionEntity> = mutableListOf()
      // Each step reads one row, so a book with no subscriptions gives an empty list.
      while (_stmt.step()) {
        val _item: BookToOperatorSubscriptionEntity
        val _tmpBookId: Long
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
        val _tmpOperatorSubId: Long
        _tmpOperatorSubId = _stmt.getLong(_columnIndexOfOperatorSubId)
        // The constructor arguments are positional: book id first, then subscription id.
        _item = BookToOperatorSubscriptionEntity(_tmpBookId,_tmpOperatorSubId)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getOperatorSubIdsByBookIds(bookIds: List<Long>):
      List<BookToOperatorSubscriptionEntity> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM book_to_operator_sub_table WHERE book_id IN (")
    val _inputSize: Int = bookIds.size
    // Appends one comma-separated placeholder per id, so 3 ids give "?,?,?" and are bound at
    // indexes 1 to 3 below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      for (_item: Long in bookIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
      val _columnIndexOfOperatorSubId: Int = getColumnIndexOrThrow(_stmt, "operator_sub_id")
      val _result: MutableList<BookToOperatorSubscriptionEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: BookToOperatorSubscriptionEntity
        val _tmpBookId: Long
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId)
        val _tmpOperatorSubId: Long
        _tmpOperatorSubId = _stmt.getLong(_columnIndexOfOperatorSubId)
        _item_1 = BookToOperatorSubscriptionEntity(_tmpBookId,_tmpOperatorSubId)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Runs the shared adapter inside a write transaction, so the whole list is inserted together.
   */
  public override suspend fun insertAll(bookToOperatorSubscriptionEntities:
      List<BookToOperatorSubscriptionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookToOperatorSubscriptionEntity.insert(_connection,
        bookToOperatorSubscriptionEntities)}

  // Inserts the rows through the DAO's insert adapter on the caller's connection (merged lambda hubs call it).
  internal fun insertBookToOperatorSubscriptions(connection: androidx.sqlite.SQLiteConnection,
      entities: List<BookToOperatorSubscriptionEntity>) {
    // Adds no transaction of its own, so atomicity depends on the caller.
    __insertAdapterOfBookToOperatorSubscriptionEntity.insert(connection, entities)
  }

  public override suspend fun deleteBookToOperatorSubscriptionsByBookId(bookId: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM book_to_operator_sub_table WHERE book_id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId)
      _stmt.step()
    }
  }

  /**
   * The SQL text is built from the list size before performSuspending runs, outside the connection
   * block. The ids themselves are bound inside it.
   */
  public override suspend fun deleteBookToOperatorSubscriptionsByBookIds(bookIds: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM book_to_operator_sub_table WHERE book_id IN (")
    val _inputSize: Int = bookIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        for (_item: Long in bookIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM book_to_operator_sub_table"
    // With no WHERE clause, every row of the table is deleted.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Wraps the interface's delete-then-insert in one transaction, so a failure in insertAll leaves
   * the old rows in place.
   */
  public override suspend fun resetBooksOperatorSubscriptions(bookId: Long,
      bookToOperatorSubscriptionEntities: List<BookToOperatorSubscriptionEntity>): Unit = performInTransactionSuspending(__db) {
    // Using super with the class label calls the interface's default body and not this override,
    // which would call itself.
    super@BookToOperatorSubscriptionDao_Impl.resetBooksOperatorSubscriptions(bookId,
        bookToOperatorSubscriptionEntities)
  }

  /**
   * Applies the same transaction wrapping as the single-book reset to the bulk variant.
   */
  public override suspend fun resetBooksOperatorSubscriptionsInBulk(bookToOperatorSubscriptionEntities:
      List<BookToOperatorSubscriptionEntity>): Unit = performInTransactionSuspending(__db) {
    super@BookToOperatorSubscriptionDao_Impl.resetBooksOperatorSubscriptionsInBulk(
        bookToOperatorSubscriptionEntities)
  }

  public companion object {
    /**
     * The DAO needs no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
