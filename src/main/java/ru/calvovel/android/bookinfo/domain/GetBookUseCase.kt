/*
 * Reads one book by id from the helper's books DAO. The result may be null, and any SQLException
 * is rethrown as a RuntimeException with the original as its cause.
 */
package ru.calvovel.android.bookinfo.domain

import java.sql.SQLException

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.database.Book

class GetBookUseCase(private val databaseHelper: DatabaseHelper) {
    operator fun invoke(bookId: Long): Book? {
        return try {
            databaseHelper.booksDao.queryForId(bookId)
        } catch (e: SQLException) {
            throw RuntimeException("Error on getting book from db", e)
        }
    }
}
