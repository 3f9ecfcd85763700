package ru.calvovel.android.core.db.room.book.synced

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.book.SyncedBook

/**
 * Room's implementation of SyncedBookDao (the code Room generates for the DAO, written out here).
 * The IN (:ids) queries bind the list once for each place it appears.
 */
public class SyncedBookDao_Impl(
    __db: RoomDatabase,
) : SyncedBookDao() {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfSyncedBook: EntityInsertAdapter<SyncedBook> =
        object : EntityInsertAdapter<SyncedBook>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `synced_books` (`_id`,`synced_text_book_id`,`synced_audio_book_id`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SyncedBook) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.syncedTextBookId)
                statement.bindLong(3, entity.syncedAudioBookId)
            }
        }

    public override suspend fun getSyncedBooks(bookId: Long): List<SyncedBook> =
        performSuspending(__db, true, false) { _connection ->
            queryList(_connection, "SELECT * FROM synced_books WHERE synced_audio_book_id == ? or synced_text_book_id == ? ", listOf(bookId, bookId))
        }

    public override suspend fun getSyncedBooksById(ids: List<Long>): List<SyncedBook> {
        val _sql: String = "SELECT * FROM synced_books WHERE synced_audio_book_id IN (" + placeholders(ids.size) +
            ") or  synced_text_book_id IN (" + placeholders(ids.size) + ")"
        return performSuspending(__db, true, false) { _connection -> queryList(_connection, _sql, ids + ids) }
    }

    public override suspend fun insert(syncedBooks: List<SyncedBook>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfSyncedBook.insert(_connection, syncedBooks)
        }

    public override suspend fun updateSyncedBooks(bookId: Long, syncedBooks: List<SyncedBook>): Unit =
        performInTransactionSuspending(__db) {
            super@SyncedBookDao_Impl.updateSyncedBooks(bookId, syncedBooks)
        }

    public override suspend fun updateSyncedBooksBatch(map: Map<Long, List<SyncedBook>>): Unit =
        performInTransactionSuspending(__db) {
            super@SyncedBookDao_Impl.updateSyncedBooksBatch(map)
        }

    public override suspend fun deleteSyncedBooks(bookId: Long): Unit =
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "DELETE FROM synced_books WHERE synced_audio_book_id == ? or synced_text_book_id == ? ", listOf(bookId, bookId))
        }

    public override suspend fun deleteSyncedBooks(bookIds: List<Long>): Unit {
        val _sql: String = "DELETE FROM synced_books WHERE synced_audio_book_id IN (" + placeholders(bookIds.size) +
            ") or synced_text_book_id IN (" + placeholders(bookIds.size) + ") "
        return performSuspending(__db, false, true) { _connection -> execute(_connection, _sql, bookIds + bookIds) }
    }

    private fun placeholders(count: Int): String {
        val _stringBuilder: StringBuilder = StringBuilder()
        appendPlaceholders(_stringBuilder, count)
        return _stringBuilder.toString()
    }

    private fun execute(_connection: SQLiteConnection, _sql: String, _args: List<Long>) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _args.forEachIndexed { _index, _arg -> _stmt.bindLong(_index + 1, _arg) }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun queryList(_connection: SQLiteConnection, _sql: String, _args: List<Long>): List<SyncedBook> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _args.forEachIndexed { _index, _arg -> _stmt.bindLong(_index + 1, _arg) }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfSyncedTextBookId: Int = getColumnIndexOrThrow(_stmt, "synced_text_book_id")
            val _columnIndexOfSyncedAudioBookId: Int = getColumnIndexOrThrow(_stmt, "synced_audio_book_id")
            val _result: MutableList<SyncedBook> = mutableListOf()
            while (_stmt.step()) {
                _result.add(
                    SyncedBook(
                        _stmt.getLong(_columnIndexOfId),
                        _stmt.getLong(_columnIndexOfSyncedTextBookId),
                        _stmt.getLong(_columnIndexOfSyncedAudioBookId),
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
