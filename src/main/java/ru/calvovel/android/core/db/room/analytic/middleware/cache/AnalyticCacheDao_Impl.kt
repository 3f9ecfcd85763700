/*
 * Implements AnalyticCacheDao against analytic_cache with Room's connection-based API. The
 * constructor builds two reusable adapters, one for insert-or-replace and one for update by id,
 * whose bind methods map entity fields to SQL parameters in column order. Every method runs
 * through performSuspending: writes use a writable connection inside a transaction, and reads use
 * a read-only one without a transaction. Reads resolve column positions by name, step the
 * statement and build AnalyticCacheDBEntity objects from each row.
 */
package ru.calvovel.android.core.db.room.analytic.middleware.cache

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.AnalyticCacheDBEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AnalyticCacheDao_Impl(
  __db: RoomDatabase,
) : AnalyticCacheDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAnalyticCacheDBEntity: EntityInsertAdapter<AnalyticCacheDBEntity>

  private val __updateAdapterOfAnalyticCacheDBEntity: EntityDeleteOrUpdateAdapter<AnalyticCacheDBEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAnalyticCacheDBEntity = object : EntityInsertAdapter<AnalyticCacheDBEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id. An entity with id 0
      // becomes a new row, while one with id 7 replaces row 7.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `analytic_cache` (`id`,`event`,`params`,`analytic_type`,`event_date`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AnalyticCacheDBEntity) {
        // Bind indexes are 1-based and follow the query's column list: id, event, params,
        // analytic_type, event_date.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.event)
        statement.bindText(3, entity.params)
        statement.bindText(4, entity.analyticType)
        statement.bindLong(5, entity.eventDate)
      }
    }
    this.__updateAdapterOfAnalyticCacheDBEntity = object : EntityDeleteOrUpdateAdapter<AnalyticCacheDBEntity>() {
      // OR ABORT stops the statement and undoes its changes on a constraint violation. An id that
      // matches no row updates nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `analytic_cache` SET `id` = ?,`event` = ?,`params` = ?,`analytic_type` = ?,`event_date` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AnalyticCacheDBEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.event)
        statement.bindText(3, entity.params)
        statement.bindText(4, entity.analyticType)
        statement.bindLong(5, entity.eventDate)
        // The sixth parameter feeds the WHERE clause, so the row is found by the same id that is
        // written first, and id stays unchanged.
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  /**
   * The flags ask for a writable connection (isReadOnly false) inside a transaction (true).
   */
  public override suspend fun insert(event: AnalyticCacheDBEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAnalyticCacheDBEntity.insert(_connection, event)
  }

  public override suspend fun update(event: AnalyticCacheDBEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAnalyticCacheDBEntity.handle(_connection, event)
  }

  public override suspend fun deleteEvent(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM analytic_cache WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // A single step runs the DELETE. No row count is read, so an unknown id passes silently.
      _stmt.step()
    }
  }

  public override suspend fun getEvent(id: Int): AnalyticCacheDBEntity? {
    val _sql: String = "SELECT * FROM analytic_cache WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Positions are looked up by name once, before stepping. getColumnIndexOrThrow throws if a
        // column is absent from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "params")
        val _columnIndexOfAnalyticType: Int = getColumnIndexOrThrow(_stmt, "analytic_type")
        val _columnIndexOfEventDate: Int = getColumnIndexOrThrow(_stmt, "event_date")
        val _result: AnalyticCacheDBEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // The INTEGER column is read as Long and narrowed to Int to match the entity field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEvent: String
          _tmpEvent = _stmt.getText(_columnIndexOfEvent)
          val _tmpParams: String
          _tmpParams = _stmt.getText(_columnIndexOfParams)
          val _tmpAnalyticType: String
          _tmpAnalyticType = _stmt.getText(_columnIndexOfAnalyticType)
          val _tmpEventDate: Long
          _tmpEventDate = _stmt.getLong(_columnIndexOfEventDate)
          _result = AnalyticCacheDBEntity(_tmpId,_tmpEvent,_tmpParams,_tmpAnalyticType,_tmpEventDate)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Unlike the interface's nullable declaration, this always returns a list, which is empty when
   * no row has the given analytic_type.
   */
  public override suspend fun getAllEvents(analyticType: String): List<AnalyticCacheDBEntity> {
    val _sql: String = "SELECT * FROM analytic_cache WHERE analytic_type = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, analyticType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "params")
        val _columnIndexOfAnalyticType: Int = getColumnIndexOrThrow(_stmt, "analytic_type")
        val _columnIndexOfEventDate: Int = getColumnIndexOrThrow(_stmt, "event_date")
        val _result: MutableList<AnalyticCacheDBEntity> = mutableListOf()
        // Rows are collected in the order SQLite returns them, since the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: AnalyticCacheDBEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEvent: String
          _tmpEvent = _stmt.getText(_columnIndexOfEvent)
          val _tmpParams: String
          _tmpParams = _stmt.getText(_columnIndexOfParams)
          val _tmpAnalyticType: String
          _tmpAnalyticType = _stmt.getText(_columnIndexOfAnalyticType)
          val _tmpEventDate: Long
          _tmpEventDate = _stmt.getLong(_columnIndexOfEventDate)
          _item = AnalyticCacheDBEntity(_tmpId,_tmpEvent,_tmpParams,_tmpAnalyticType,_tmpEventDate)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to Int, Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
