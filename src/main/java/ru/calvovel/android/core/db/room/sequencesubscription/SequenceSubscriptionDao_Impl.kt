package ru.calvovel.android.core.db.room.sequencesubscription

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.SequenceSubscriptionEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class SequenceSubscriptionDao_Impl(
  __db: RoomDatabase,
) : SequenceSubscriptionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSequenceSubscriptionEntity: EntityInsertAdapter<SequenceSubscriptionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSequenceSubscriptionEntity = object : EntityInsertAdapter<SequenceSubscriptionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sequenceSubscription` (`_id`,`sequence_name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SequenceSubscriptionEntity) {
        statement.bindLong(1, entity.sequenceId)
        statement.bindText(2, entity.sequenceName)
      }
    }
  }

  // insert's transaction body on a given connection; merged lambda hubs call it.
  internal fun insertSequenceSubscription(connection: androidx.sqlite.SQLiteConnection, entity: SequenceSubscriptionEntity) {
    __insertAdapterOfSequenceSubscriptionEntity.insert(connection, entity)
  }

  public override suspend fun insert(sequenceSubscription: SequenceSubscriptionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSequenceSubscriptionEntity.insert(_connection, sequenceSubscription)
  }

  public override suspend fun getById(id: Long): SequenceSubscriptionEntity? {
    val _sql: String = "SELECT * FROM sequenceSubscription WHERE _id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfSequenceId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSequenceName: Int = getColumnIndexOrThrow(_stmt, "sequence_name")
        val _result: SequenceSubscriptionEntity?
        if (_stmt.step()) {
          val _tmpSequenceId: Long
          _tmpSequenceId = _stmt.getLong(_columnIndexOfSequenceId)
          val _tmpSequenceName: String
          _tmpSequenceName = _stmt.getText(_columnIndexOfSequenceName)
          _result = SequenceSubscriptionEntity(_tmpSequenceId,_tmpSequenceName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByIdAsFlow(id: Long): Flow<SequenceSubscriptionEntity?> {
    val _sql: String = "SELECT * FROM sequenceSubscription WHERE _id =?"
    return createFlow(__db, false, arrayOf("sequenceSubscription")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfSequenceId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSequenceName: Int = getColumnIndexOrThrow(_stmt, "sequence_name")
        val _result: SequenceSubscriptionEntity?
        if (_stmt.step()) {
          val _tmpSequenceId: Long
          _tmpSequenceId = _stmt.getLong(_columnIndexOfSequenceId)
          val _tmpSequenceName: String
          _tmpSequenceName = _stmt.getText(_columnIndexOfSequenceName)
          _result = SequenceSubscriptionEntity(_tmpSequenceId,_tmpSequenceName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sequenceSubscription WHERE _id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sequenceSubscription"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
