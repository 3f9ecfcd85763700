package ru.calvovel.android.core.db.room.book.alternativeversions

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity

/**
 * Room's implementation of BookToAlternativeBookDao (the code Room generates for the DAO, written
 * out here).
 */
public class BookToAlternativeBookDao_Impl(
    __db: RoomDatabase,
) : BookToAlternativeBookDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfBookToAlternativeBookEntity: EntityInsertAdapter<BookToAlternativeBookEntity> =
        object : EntityInsertAdapter<BookToAlternativeBookEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `book_to_alternative_book` (`main_book_id`,`alternative_book_id`,`book_type`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BookToAlternativeBookEntity) {
                statement.bindLong(1, entity.mainBookId)
                statement.bindLong(2, entity.alternativeBookId)
                statement.bindLong(3, entity.bookType.toLong())
            }
        }

    public override suspend fun insertAll(bookToAlternativeBookEntities: List<BookToAlternativeBookEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfBookToAlternativeBookEntity.insert(_connection, bookToAlternativeBookEntities)
        }

    public override suspend fun deleteAllBookToAlternativeBooksByMainBookId(mainBookId: Long): Unit {
        val _sql: String = "DELETE FROM book_to_alternative_book WHERE main_book_id =?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, mainBookId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAllBookToAlternativeBooksByMainBookIds(mainBookIds: List<Long>): Unit {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM book_to_alternative_book WHERE main_book_id IN (")
        appendPlaceholders(_stringBuilder, mainBookIds.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                mainBookIds.forEachIndexed { _index, _item -> _stmt.bindLong(_index + 1, _item) }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getBookToAlternativeBooksByMainBookId(mainBookId: Long): List<BookToAlternativeBookEntity> {
        val _sql: String = "SELECT * FROM book_to_alternative_book WHERE main_book_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, mainBookId)
                val _columnIndexOfMainBookId: Int = getColumnIndexOrThrow(_stmt, "main_book_id")
                val _columnIndexOfAlternativeBookId: Int = getColumnIndexOrThrow(_stmt, "alternative_book_id")
                val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "book_type")
                val _result: MutableList<BookToAlternativeBookEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        BookToAlternativeBookEntity(
                            _stmt.getLong(_columnIndexOfMainBookId),
                            _stmt.getLong(_columnIndexOfAlternativeBookId),
                            _stmt.getLong(_columnIndexOfBookType).toInt(),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun resetBookToAlternativeBooksForId(
        bookId: Long,
        bookToAlternativeBookEntities: List<BookToAlternativeBookEntity>,
    ): Unit = performInTransactionSuspending(__db) {
        super@BookToAlternativeBookDao_Impl.resetBookToAlternativeBooksForId(bookId, bookToAlternativeBookEntities)
    }

    public override suspend fun resetBookToAlternativeBooksForIdInBulk(
        bookToAlternativeBookEntities: List<BookToAlternativeBookEntity>,
    ): Unit = performInTransactionSuspending(__db) {
        super@BookToAlternativeBookDao_Impl.resetBookToAlternativeBooksForIdInBulk(bookToAlternativeBookEntities)
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
