package ru.calvovel.android.core.db.room.rightowner

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.RightOwnersEntity

/**
 * Room's implementation of RightOwnersDao (the code Room generates for the DAO, written out here).
 */
public class RightOwnersDao_Impl(
    __db: RoomDatabase,
) : RightOwnersDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfRightOwnersEntity: EntityInsertAdapter<RightOwnersEntity> =
        object : EntityInsertAdapter<RightOwnersEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `right_owner_table` (`book_id`,`right_owner_name`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RightOwnersEntity) {
                statement.bindLong(1, entity.bookId)
                statement.bindText(2, entity.rightOwnerName)
            }
        }

    public override suspend fun getRightHolderNamesByBookId(bookId: Long): List<RightOwnersEntity> {
        val _sql: String = "SELECT * FROM right_owner_table WHERE book_id =?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, bookId)
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfRightOwnerName: Int = getColumnIndexOrThrow(_stmt, "right_owner_name")
                val _result: MutableList<RightOwnersEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(RightOwnersEntity(_stmt.getLong(_columnIndexOfBookId), _stmt.getText(_columnIndexOfRightOwnerName)))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun insertAll(rightHolderEntities: List<RightOwnersEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfRightOwnersEntity.insert(_connection, rightHolderEntities)
        }

    public override suspend fun deleteAllRightHoldersByBookId(bookId: Long): Unit {
        val _sql: String = "DELETE FROM right_owner_table WHERE book_id =?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, bookId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun resetBooksRightHolders(bookId: Long, rightHolderEntities: List<RightOwnersEntity>): Unit =
        performInTransactionSuspending(__db) {
            super@RightOwnersDao_Impl.resetBooksRightHolders(bookId, rightHolderEntities)
        }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
