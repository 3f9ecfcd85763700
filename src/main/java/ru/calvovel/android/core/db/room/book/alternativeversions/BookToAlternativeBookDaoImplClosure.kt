/*
 * Room insert adapter that turns one BookToAlternativeBookEntity into a row of
 * book_to_alternative_book. bind must fill the three placeholders in the same order as the column
 * list in createQuery.
 */
package ru.calvovel.android.core.db.room.book.alternativeversions

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity

class BookToAlternativeBookDaoImplClosure : EntityInsertAdapter<BookToAlternativeBookEntity>() {
    override fun bind(statement: SQLiteStatement, entity: BookToAlternativeBookEntity) {
        statement.bindLong(1, entity.mainBookId)
        statement.bindLong(2, entity.alternativeBookId)
        // bookType is an Int and is widened because only Long can be bound.
        statement.bindLong(3, entity.bookType.toLong())
    }
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `book_to_alternative_book` (`main_book_id`,`alternative_book_id`,`book_type`) VALUES (?,?,?)"
}
