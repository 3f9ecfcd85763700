package ru.calvovel.android.core.db.room.shelf

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room's implementation of BookShelfDao (the code Room generates for the DAO, written out here).
 * An id of 0 is stored as null on insert, so SQLite gives the new shelf the next id.
 */
public class BookShelfDao_Impl(
    __db: RoomDatabase,
) : BookShelfDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfBookShelfEntity: EntityInsertAdapter<BookShelfEntity> =
        object : EntityInsertAdapter<BookShelfEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `book_shelf` (`id`,`shelf_id`,`books_count`,`title`) VALUES (nullif(?, 0),?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BookShelfEntity) {
                statement.bindLong(1, entity.id)
                entity.shelfId?.let { statement.bindLong(2, it.toLong()) } ?: statement.bindNull(2)
                statement.bindLong(3, entity.booksCount)
                entity.title?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            }
        }

    private val __deleteAdapterOfBookShelfEntity: EntityDeleteOrUpdateAdapter<BookShelfEntity> =
        object : EntityDeleteOrUpdateAdapter<BookShelfEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `book_shelf` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: BookShelfEntity) {
                statement.bindLong(1, entity.id)
            }
        }

    public override suspend fun getAll(): List<BookShelfEntity> =
        performSuspending(__db, true, false) { _connection -> queryList(_connection, "SELECT * FROM book_shelf") {} }

    public override suspend fun getByShelfId(shelfId: Long): List<BookShelfEntity> =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM book_shelf WHERE shelf_id = ?") { it.bindLong(1, shelfId) }
        }

    // delete's adapter, for the merged lambda hub that runs delete's body on a given connection.
    internal val deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<BookShelfEntity>
        get() = __deleteAdapterOfBookShelfEntity

    // insert's transaction body on a given connection; merged lambda hubs call it.
    internal fun insertBookShelf(connection: androidx.sqlite.SQLiteConnection, bookShelf: BookShelfEntity) {
        __insertAdapterOfBookShelfEntity.insert(connection, bookShelf)
    }

    public override suspend fun insert(bookShelf: BookShelfEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfBookShelfEntity.insert(_connection, bookShelf)
        }

    public override suspend fun delete(bookShelf: BookShelfEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfBookShelfEntity.handle(_connection, bookShelf)
        }

    public override suspend fun updateTitle(id: Long, title: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE book_shelf SET title = ? WHERE id = ?") {
                it.bindText(1, title)
                it.bindLong(2, id)
            }
        }

    public override suspend fun getByTitle(title: String): List<BookShelfEntity> =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM book_shelf WHERE title = ?") { it.bindText(1, title) }
        }

    public override suspend fun getById(id: Long): List<BookShelfEntity> =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM book_shelf WHERE id = ?") { it.bindLong(1, id) }
        }

    public override suspend fun updateBookCount(id: Long, count: Long): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE book_shelf SET books_count = ? WHERE id = ?") {
                it.bindLong(1, count)
                it.bindLong(2, id)
            }
        }

    public override suspend fun updateServerId(id: Long, serverId: Long): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE book_shelf SET shelf_id = ? WHERE id = ?") {
                it.bindLong(1, serverId)
                it.bindLong(2, id)
            }
        }

    public override suspend fun resetCustom(shelfIds: List<Long>): Unit {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE book_shelf SET books_count = 0 WHERE shelf_id IN( ")
        appendPlaceholders(_stringBuilder, shelfIds.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            execute(_connection, _sql) { _stmt -> shelfIds.forEachIndexed { _index, _item -> _stmt.bindLong(_index + 1, _item) } }
        }
    }

    public override suspend fun deleteCustom(shelfIds: List<Long>): Unit {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM book_shelf WHERE shelf_id NOT IN( ")
        appendPlaceholders(_stringBuilder, shelfIds.size)
        _stringBuilder.append(") OR shelf_id IS NULL")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            execute(_connection, _sql) { _stmt -> shelfIds.forEachIndexed { _index, _item -> _stmt.bindLong(_index + 1, _item) } }
        }
    }

    public override suspend fun clear(shelfIds: List<Long>): Unit = performInTransactionSuspending(__db) {
        super@BookShelfDao_Impl.clear(shelfIds)
    }

    private fun execute(_connection: SQLiteConnection, _sql: String, bind: (SQLiteStatement) -> Unit) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            bind(_stmt)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun queryList(_connection: SQLiteConnection, _sql: String, bind: (SQLiteStatement) -> Unit): List<BookShelfEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            bind(_stmt)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfShelfId: Int = getColumnIndexOrThrow(_stmt, "shelf_id")
            val _columnIndexOfBooksCount: Int = getColumnIndexOrThrow(_stmt, "books_count")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _result: MutableList<BookShelfEntity> = mutableListOf()
            while (_stmt.step()) {
                _result.add(
                    BookShelfEntity(
                        id = _stmt.getLong(_columnIndexOfId),
                        shelfId = if (_stmt.isNull(_columnIndexOfShelfId)) null else _stmt.getLong(_columnIndexOfShelfId).toInt(),
                        booksCount = _stmt.getLong(_columnIndexOfBooksCount),
                        title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
