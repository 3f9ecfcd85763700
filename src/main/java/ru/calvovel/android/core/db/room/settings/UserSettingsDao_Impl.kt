package ru.calvovel.android.core.db.room.settings

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.ViewedPopupEntity

/**
 * Room's implementation of UserSettingsDao (the code Room generates for the DAO, written out here).
 */
public class UserSettingsDao_Impl(
    __db: RoomDatabase,
) : UserSettingsDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfViewedPopupEntity: EntityInsertAdapter<ViewedPopupEntity> =
        object : EntityInsertAdapter<ViewedPopupEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `viewed_popup` (`name`) VALUES (?)"

            protected override fun bind(statement: SQLiteStatement, entity: ViewedPopupEntity) {
                statement.bindText(1, entity.name)
            }
        }

    public override suspend fun getAllViewedPopups(): List<ViewedPopupEntity> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM viewed_popup")
            try {
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: MutableList<ViewedPopupEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(ViewedPopupEntity(_stmt.getText(_columnIndexOfName)))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun insertViewedPopups(viewedPopups: List<ViewedPopupEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfViewedPopupEntity.insert(_connection, viewedPopups)
        }

    public override suspend fun deleteAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM viewed_popup")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    public override suspend fun resetViewedPopups(viewedPopups: List<ViewedPopupEntity>): Unit =
        performInTransactionSuspending(__db) {
            super@UserSettingsDao_Impl.resetViewedPopups(viewedPopups)
        }

    public override suspend fun isPopupViewed(popupName: String): Boolean =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT 1 FROM viewed_popup WHERE name = ?)")
            try {
                _stmt.bindText(1, popupName)
                if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            } finally {
                _stmt.close()
            }
        }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
