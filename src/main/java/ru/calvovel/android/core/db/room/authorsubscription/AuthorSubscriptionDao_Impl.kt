/*
 * Implements AuthorSubscriptionDao on a RoomDatabase by preparing SQL statements on connections
 * that Room's helpers supply. All writes go through one insert adapter, whose INSERT OR REPLACE
 * statement binds the id, the name and the subscription type, which the shared
 * NotificationSubscriptionTypeConverter turns into text. Reads step through the result rows and
 * turn that text back into a type with the same converter. Suspend methods run their block through
 * performSuspending, and the Flow methods give their block to createFlow, which runs it again when
 * the authorSubscription table is invalidated. Each prepared statement is closed in a finally
 * block, so a throwing bind, step or conversion still closes it.
 */
package ru.calvovel.android.core.db.room.authorsubscription

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.core.models.room.NotificationSubscriptionTypeConverter

@Suppress("ktlint")
public class AuthorSubscriptionDao_Impl(
  __db: RoomDatabase,
) : AuthorSubscriptionDao {
  /**
   * Set once in init from the constructor parameter of the same name; every method takes its
   * connections from it.
   */
  private val __db: RoomDatabase

  /**
   * A single converter instance both binds the type on insert and decodes it on read, so stored
   * text round-trips through one matching pair of functions.
   */
  private val typeConverter: NotificationSubscriptionTypeConverter =
      NotificationSubscriptionTypeConverter()

  // The converter, read by merged lambda hubs that read this DAO's rows.
  internal val subscriptionTypeConverter: NotificationSubscriptionTypeConverter
    get() = typeConverter

  /**
   * Built once in init; its statement text fixes the bind positions that bind uses.
   */
  private val __insertAdapterOfAuthorSubscriptionEntity:
      EntityInsertAdapter<AuthorSubscriptionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAuthorSubscriptionEntity = object :
        EntityInsertAdapter<AuthorSubscriptionEntity>() {
      // OR REPLACE makes an insert with an existing `_id` overwrite the stored row instead of
      // failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `authorSubscription` (`_id`,`author_name`,`subscription_type`) VALUES (?,?,?)"

      // Positions follow the column order in createQuery: 1 is `_id`, 2 is `author_name`, 3 is
      // `subscription_type`.
      protected override fun bind(statement: SQLiteStatement, entity: AuthorSubscriptionEntity) {
        statement.bindText(1, entity.authorId)
        statement.bindText(2, entity.authorName)
        statement.bindText(3,
            typeConverter.fromAuthorSubscriptionTypeToString(entity.subscriptionType))
      }
    }
  }

  /**
   * The flags request a writable connection inside a transaction.
   */
  public override suspend fun insert(authorSubscription: AuthorSubscriptionEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAuthorSubscriptionEntity.insert(_connection, authorSubscription)
  }

  // Inserts one row through the DAO's insert adapter on the caller's connection (merged lambda hubs call it).
  internal fun insertAuthorSubscription(connection: androidx.sqlite.SQLiteConnection, entity: AuthorSubscriptionEntity) {
    __insertAdapterOfAuthorSubscriptionEntity.insert(connection, entity)
  }

  /**
   * The whole list is inserted within one transaction, so if any item fails, none of the list
   * stays inserted; an empty list writes nothing.
   */
  public override suspend fun insertAll(authorSubscriptions: List<AuthorSubscriptionEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAuthorSubscriptionEntity.insert(_connection, authorSubscriptions)
  }

  /**
   * The table list tells Room which invalidations rerun the block; each emission is a fresh list
   * of all rows, and an empty table emits an empty list.
   */
  public override fun getAllAsFLow(): Flow<List<AuthorSubscriptionEntity>> {
    val _sql: String = "SELECT * FROM authorSubscription"
    return createFlow(__db, false, arrayOf("authorSubscription")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once before stepping; if a column is missing, the
        // lookup throws instead of reading a wrong position.
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
        val _columnIndexOfSubscriptionType: Int = getColumnIndexOrThrow(_stmt, "subscription_type")
        val _result: MutableList<AuthorSubscriptionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AuthorSubscriptionEntity
          val _tmpAuthorId: String
          _tmpAuthorId = _stmt.getText(_columnIndexOfAuthorId)
          val _tmpAuthorName: String
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          // The stored text is decoded by the same converter that encoded it in the insert
          // adapter.
          val _tmpSubscriptionType =
              typeConverter.fromStringToAuthorSubscriptionType(_stmt.getText(_columnIndexOfSubscriptionType))
          _item =
              AuthorSubscriptionEntity(_tmpAuthorId,_tmpAuthorName,_tmpSubscriptionType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs read-only without a transaction; only the first step is taken, and no matching row yields
   * null.
   */
  public override suspend fun getById(id: String): AuthorSubscriptionEntity? {
    val _sql: String = "SELECT * FROM authorSubscription WHERE _id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind positions start at 1; the single placeholder receives the id.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
        val _columnIndexOfSubscriptionType: Int = getColumnIndexOrThrow(_stmt, "subscription_type")
        val _result: AuthorSubscriptionEntity?
        if (_stmt.step()) {
          val _tmpAuthorId: String
          _tmpAuthorId = _stmt.getText(_columnIndexOfAuthorId)
          val _tmpAuthorName: String
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          val _tmpSubscriptionType =
              typeConverter.fromStringToAuthorSubscriptionType(_stmt.getText(_columnIndexOfSubscriptionType))
          _result =
              AuthorSubscriptionEntity(_tmpAuthorId,_tmpAuthorName,_tmpSubscriptionType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same row mapping as getAllAsFLow, but it returns one snapshot; an empty table gives an empty
   * list.
   */
  public override suspend fun getAll(): List<AuthorSubscriptionEntity> {
    val _sql: String = "SELECT * FROM authorSubscription"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
        val _columnIndexOfSubscriptionType: Int = getColumnIndexOrThrow(_stmt, "subscription_type")
        val _result: MutableList<AuthorSubscriptionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AuthorSubscriptionEntity
          val _tmpAuthorId: String
          _tmpAuthorId = _stmt.getText(_columnIndexOfAuthorId)
          val _tmpAuthorName: String
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          val _tmpSubscriptionType =
              typeConverter.fromStringToAuthorSubscriptionType(_stmt.getText(_columnIndexOfSubscriptionType))
          _item =
              AuthorSubscriptionEntity(_tmpAuthorId,_tmpAuthorName,_tmpSubscriptionType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null whenever no row has this id, and reruns the query each time authorSubscription is
   * invalidated.
   */
  public override fun getByIdAsFlow(id: String): Flow<AuthorSubscriptionEntity?> {
    val _sql: String = "SELECT * FROM authorSubscription WHERE _id =?"
    return createFlow(__db, false, arrayOf("authorSubscription")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
        val _columnIndexOfSubscriptionType: Int = getColumnIndexOrThrow(_stmt, "subscription_type")
        val _result: AuthorSubscriptionEntity?
        if (_stmt.step()) {
          val _tmpAuthorId: String
          _tmpAuthorId = _stmt.getText(_columnIndexOfAuthorId)
          val _tmpAuthorName: String
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          val _tmpSubscriptionType =
              typeConverter.fromStringToAuthorSubscriptionType(_stmt.getText(_columnIndexOfSubscriptionType))
          _result =
              AuthorSubscriptionEntity(_tmpAuthorId,_tmpAuthorName,_tmpSubscriptionType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built on each call because the number of placeholders depends on ids.size; for
   * three ids it becomes "DELETE FROM authorSubscription WHERE _id IN (?,?,?)".
   */
  public override suspend fun deleteByIds(ids: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM authorSubscription WHERE _id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to positions 1 through n, matching the placeholders appended
        // above.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE; the statement returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one statement inside a write transaction; the table itself stays.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM authorSubscription"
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
    /**
     * Returns an empty list because this class creates its converter itself in the typeConverter
     * field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
