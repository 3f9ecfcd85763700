/*
 * Implements PlayerSpeedDao over a RoomDatabase. Each method prepares its SQL on a connection,
 * binds the arguments by 1-based index, steps the statement and closes it in a finally block. Rows
 * are mapped to PlayerSpeedEntity by converting the REAL speed to Float and the INTEGER synced
 * value to Boolean. Reads run read-only outside a transaction, and writes run on a writable
 * connection inside one.
 */
package ru.calvovel.android.core.db.room.playerspeed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ru.calvovel.android.core.models.room.PlayerSpeedEntity

@Suppress("UNCHECKED_CAST")
public class PlayerSpeedDao_Impl : PlayerSpeedDao {
    private val __db: RoomDatabase

    /**
     * Built once in the constructor and reused by every insertPlayerSpeed call.
     */
    private val __insertAdapterOfPlayerSpeedEntity: EntityInsertAdapter<PlayerSpeedEntity>

    constructor(__db: RoomDatabase) {
        this.__db = __db
        this.__insertAdapterOfPlayerSpeedEntity = object : EntityInsertAdapter<PlayerSpeedEntity>() {
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `player_speed` (`art_id`,`speed`,`synced`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: PlayerSpeedEntity):
                    Unit {
                statement.bindLong(1, entity.artId)
                // SQLite has no float type, so the Float is widened to a Double. For example, 1.1f
                // is stored as 1.100000023841858.
                statement.bindDouble(2, entity.speed.toDouble())
                // Booleans are stored as 0 or 1 because SQLite has no boolean type.
                val _tmp: Int = if (entity.synced) 1 else 0
                statement.bindLong(3, _tmp.toLong())
            }
        }
    }

    public override suspend fun getPlayerSpeed(artId: Long): PlayerSpeedEntity? {
        val _sql: String = "SELECT * FROM player_speed WHERE art_id = ?"
        // The arguments true, false ask for a read-only connection and no transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                // Column indexes are looked up by name, so the mapping does not depend on column
                // order in SELECT *. A missing column throws.
                val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
                val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _result: PlayerSpeedEntity?
                if (_stmt.step()) {
                    val _tmpSpeed: Float
                    _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed).toFloat()
                    val _tmpSynced: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
                    // Any nonzero stored value maps to true, not only 1.
                    _tmpSynced = _tmp != 0
                    val _tmpArtId: Long
                    _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                    _result = PlayerSpeedEntity(_tmpArtId, _tmpSpeed, _tmpSynced)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The arguments false, true ask for a writable connection inside a transaction.
     */
    public override suspend fun insertPlayerSpeed(playerSpeedEntity: PlayerSpeedEntity): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfPlayerSpeedEntity.insert(_connection, playerSpeedEntity)
    }

    public override suspend fun clear(): Unit {
        val _sql: String = "DELETE FROM player_speed"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getAllNotSynced(): List<PlayerSpeedEntity> {
        val _sql: String = "SELECT * FROM player_speed WHERE synced = 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
                val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _result: MutableList<PlayerSpeedEntity> = mutableListOf()
                // The loop reads every matching row, and the list stays empty when none match.
                while (_stmt.step()) {
                    val _item: PlayerSpeedEntity
                    val _tmpSpeed: Float
                    _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed).toFloat()
                    val _tmpSynced: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
                    _tmpSynced = _tmp != 0
                    val _tmpArtId: Long
                    _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                    _item = PlayerSpeedEntity(_tmpArtId, _tmpSpeed, _tmpSynced)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun updateSynced(artId: Long): Unit {
        val _sql: String = "UPDATE player_speed SET synced = 1 WHERE art_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The mapping needs no type converters because every column maps to a primitive directly.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
