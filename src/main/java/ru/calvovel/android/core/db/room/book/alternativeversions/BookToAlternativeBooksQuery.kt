/*
 * Returns every link row for one main book id as a list of BookToAlternativeBookEntity, read
 * directly from a SQLiteConnection in the same way as the DAO's select by main_book_id. Rows come
 * back in the order SQLite returns them, and a book with no links gives an empty list rather than
 * null.
 */
package ru.calvovel.android.core.db.room.book.alternativeversions

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity

@Suppress("ktlint:standard:function-naming")
class BookToAlternativeBooksQuery(
    private val mainBookId: Long,
) : Function1<SQLiteConnection, List<BookToAlternativeBookEntity>> {
    override fun invoke(connection: SQLiteConnection): List<BookToAlternativeBookEntity> {
        val _sql: String = "SELECT * FROM book_to_alternative_book WHERE main_book_id = ?"
        return connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // mainBookId is already a Long, so it is bound without conversion to the only
            // placeholder, index 1.
            _stmt.bindLong(_argIndex, mainBookId)
            val _columnIndexOfMainBookId: Int = getColumnIndexOrThrow(_stmt, "main_book_id")
            val _columnIndexOfAlternativeBookId: Int = getColumnIndexOrThrow(_stmt, "alternative_book_id")
            val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "book_type")
            // The list is created before the loop so that a query matching no rows still returns
            // an empty list.
            val _result: MutableList<BookToAlternativeBookEntity> = mutableListOf()
            // Each call to step moves to the next row, and the loop ends when step returns false
            // after the last one.
            while (_stmt.step()) {
                val _item: BookToAlternativeBookEntity
                val _tmpMainBookId: Long
                _tmpMainBookId = _stmt.getLong(_columnIndexOfMainBookId)
                val _tmpAlternativeBookId: Long
                _tmpAlternativeBookId = _stmt.getLong(_columnIndexOfAlternativeBookId)
                val _tmpBookType: Int
                // book_type is stored as an integer and narrowed to the entity's Int field.
                _tmpBookType = _stmt.getLong(_columnIndexOfBookType).toInt()
                _item =
                    BookToAlternativeBookEntity(
                        mainBookId = _tmpMainBookId,
                        alternativeBookId = _tmpAlternativeBookId,
                        bookType = _tmpBookType,
                    )
                _result.add(_item)
            }
            _result
        }
    }
}
