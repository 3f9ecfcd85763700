/*
 * Implements BookPositionDao over a RoomDatabase. Each query method prepares its SQL, binds
 * 1-based arguments, steps and closes the statement in finally. Rows map to BookPositionEntity
 * column by column, with INTEGER flags turned into Booleans and a nullable version. Reads run
 * read-only without a transaction and writes run inside one. overrideBookPositionForArt wraps the
 * interface's default body in a transaction, so its delete and insert commit or roll back
 * together.
 */
package ru.calvovel.android.core.db.room.position

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ru.calvovel.android.core.models.position.fb3.BookPositionEntity

@Suppress("UNCHECKED_CAST")
public class BookPositionDao_Impl : BookPositionDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBookPositionEntity: EntityInsertAdapter<BookPositionEntity>

    constructor(__db: RoomDatabase) {
        this.__db = __db
        // Binds the eight entity fields in the same order as the column list in createQuery.
        // Changing one without the other shifts values into the wrong columns.
        this.__insertAdapterOfBookPositionEntity = object : EntityInsertAdapter<BookPositionEntity>() {
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `book_position` (`book_position_id`,`art_id`,`pointer`,`last_update`,`percent`,`synced_with_server`,`version`,`is_epub`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BookPositionEntity):
                    Unit {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.artId)
                statement.bindText(3, entity.pointer)
                statement.bindText(4, entity.lastUpdate)
                statement.bindText(5, entity.percent)
                val _tmp: Int = if (entity.syncedWithServer) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                // The version is copied into a local so the null check and the bind use the same
                // value. Null becomes SQL NULL.
                val _tmpVersion: Long? = entity.version
                if (_tmpVersion == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpVersion)
                }
                // isEpub is stored as 0 or 1, the same way as syncedWithServer.
                val _tmp_1: Int = if (entity.isEpub) 1 else 0
                statement.bindLong(8, _tmp_1.toLong())
            }
        }
    }

    public override suspend fun getPositionByArtId(artId: Long): BookPositionEntity? {
        val _sql: String = "SELECT * FROM book_position WHERE art_id = ?"
        // The arguments true, false ask for a read-only connection and no transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                // Indexes are looked up by name and throw if a column is absent, so SELECT *
                // column order does not matter.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "book_position_id")
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfPointer: Int = getColumnIndexOrThrow(_stmt, "pointer")
                val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt,
                        "synced_with_server")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "is_epub")
                val _result: BookPositionEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpArtId: Long
                    _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                    val _tmpPointer: String
                    _tmpPointer = _stmt.getText(_columnIndexOfPointer)
                    val _tmpLastUpdate: String
                    _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
                    val _tmpPercent: String
                    _tmpPercent = _stmt.getText(_columnIndexOfPercent)
                    val _tmpSyncedWithServer: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
                    _tmpSyncedWithServer = _tmp != 0
                    val _tmpVersion: Long?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                    }
                    val _tmpIsEpub: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsEpub).toInt()
                    // Any nonzero stored value maps to true.
                    _tmpIsEpub = _tmp_1 != 0
                    _result = BookPositionEntity(_tmpId, _tmpArtId, _tmpPointer, _tmpLastUpdate,
                            _tmpPercent, _tmpSyncedWithServer, _tmpVersion, _tmpIsEpub)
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
    public override suspend fun insert(bookPositionEntity: BookPositionEntity): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBookPositionEntity.insert(_connection, bookPositionEntity)
    }

    public override suspend fun deleteBookPositionListForArt(artId: Long): Unit {
        val _sql: String = "DELETE FROM book_position WHERE art_id = ?"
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

    public override suspend fun overrideBookPositionForArt(artId: Long,
            bookPositionEntity: BookPositionEntity): Unit {
        // Runs the interface's delete-then-insert logic inside a single transaction
        performInTransactionSuspending(__db) {
            // Calls the interface's default body. Its delete and insert calls run inside this
            // transaction, so a failed insert also undoes the delete.
            super@BookPositionDao_Impl.overrideBookPositionForArt(artId, bookPositionEntity)
        }
    }

    public override suspend fun markAsSyncedWithServer(bookPositionId: String, lastUpdate: String):
            Unit {
        val _sql: String =
                "UPDATE book_position SET synced_with_server = 1 WHERE book_position_id = ? AND last_update = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, bookPositionId)
                // The indexes follow the placeholder order: the id binds to 1 and last_update to
                // 2.
                _argIndex = 2
                _stmt.bindText(_argIndex, lastUpdate)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getAllArtIdList(): List<Long> {
        val _sql: String = "SELECT art_id FROM book_position"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Long
                    // Index 0 works because the query selects only art_id. Each row contributes
                    // one entry, and the result is empty when the table is.
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun updateSyncedStatus(isSynced: Boolean, artId: Long): Unit {
        val _sql: String = "UPDATE book_position SET synced_with_server = ? WHERE art_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The Boolean is converted to 0 or 1 before binding, which matches how the insert
                // adapter stores the flag.
                val _tmp: Int = if (isSynced) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun updateVersion(version: Long?, artId: Long): Unit {
        val _sql: String = "UPDATE book_position SET version = ? WHERE art_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // A null version binds SQL NULL and clears the stored version.
                if (version == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, version)
                }
                _argIndex = 2
                _stmt.bindLong(_argIndex, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun clearTable(): Unit {
        val _sql: String = "DELETE FROM book_position"
        // Deletes every row in the table, not only rows for one art_id.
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
         * No type converters are needed because every field maps to a primitive, a String or a
         * nullable Long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
