package ru.calvovel.android.core.db.room.selvenix

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

import ru.calvovel.android.core.models.room.SelveNixDbEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class SelveNixDao_Impl(
    __db: RoomDatabase,
) : SelveNixDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfSelveNixDbEntity: EntityInsertAdapter<SelveNixDbEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfSelveNixDbEntity = object : EntityInsertAdapter<SelveNixDbEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `read_goal` (`id`,`read`,`goal_to_read`,`last_updated_date`) VALUES (?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SelveNixDbEntity) {
                statement.bindLong(1, entity.selveNixId.toLong())
                statement.bindLong(2, entity.read.toLong())
                statement.bindLong(3, entity.goalToRead.toLong())
                statement.bindLong(4, entity.lastUpdatedDate)
            }
        }
    }

    public override suspend fun insertSelveNix(selveNix: SelveNixDbEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSelveNixDbEntity.insert(_connection, selveNix)
    }

    public override suspend fun clearSelveNix() {
        val _stmtSql: String = "DELETE FROM read_goal"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun increaseProgressDailySelveNix(goalProgress: Int) {
        val _stmtSql: String = "UPDATE read_goal SET read = read + ? WHERE id = 1"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                _stmt.bindLong(1, goalProgress.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun increaseProgressYearlySelveNix(goalProgress: Int) {
        val _stmtSql: String = "UPDATE read_goal SET read = ? WHERE id = 0"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                _stmt.bindLong(1, goalProgress.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getDailySelveNix(): SelveNixDbEntity? {
        val _sql: String = "SELECT * FROM read_goal WHERE id = 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
                val _columnIndexOfGoalToRead: Int = getColumnIndexOrThrow(_stmt, "goal_to_read")
                val _columnIndexOfLastUpdatedDate: Int = getColumnIndexOrThrow(_stmt, "last_updated_date")
                val _columnIndexOfSelveNixId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: SelveNixDbEntity?
                if (_stmt.step()) {
                    _result = SelveNixDbEntity(
                        selveNixId = _stmt.getLong(_columnIndexOfSelveNixId).toInt(),
                        read = _stmt.getLong(_columnIndexOfRead).toInt(),
                        goalToRead = _stmt.getLong(_columnIndexOfGoalToRead).toInt(),
                        lastUpdatedDate = _stmt.getLong(_columnIndexOfLastUpdatedDate),
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getYearlySelveNix(): SelveNixDbEntity? {
        val _sql: String = "SELECT * FROM read_goal WHERE id = 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
                val _columnIndexOfGoalToRead: Int = getColumnIndexOrThrow(_stmt, "goal_to_read")
                val _columnIndexOfLastUpdatedDate: Int = getColumnIndexOrThrow(_stmt, "last_updated_date")
                val _columnIndexOfSelveNixId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: SelveNixDbEntity?
                if (_stmt.step()) {
                    _result = SelveNixDbEntity(
                        selveNixId = _stmt.getLong(_columnIndexOfSelveNixId).toInt(),
                        read = _stmt.getLong(_columnIndexOfRead).toInt(),
                        goalToRead = _stmt.getLong(_columnIndexOfGoalToRead).toInt(),
                        lastUpdatedDate = _stmt.getLong(_columnIndexOfLastUpdatedDate),
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun updateDailySelveNix(goalToRead: Int) {
        val _stmtSql: String = "UPDATE read_goal SET goal_to_read = ? WHERE id = 1"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                _stmt.bindLong(1, goalToRead.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun updateYearlySelveNix(goalToRead: Int) {
        val _stmtSql: String = "UPDATE read_goal SET goal_to_read = ? WHERE id = 0"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                _stmt.bindLong(1, goalToRead.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun resetDailyGoal(date: Long) {
        val _stmtSql: String = "UPDATE read_goal SET read = 0, last_updated_date = ? WHERE id = 1"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                _stmt.bindLong(1, date)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun resetYearlyGoal(date: Long) {
        val _stmtSql: String = "UPDATE read_goal SET read = 0, last_updated_date = ? WHERE id = 0"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                _stmt.bindLong(1, date)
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
