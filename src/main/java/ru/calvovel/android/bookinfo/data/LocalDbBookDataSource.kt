/*
 * Reads and writes LocalDbBook rows through the database helper's DAO, rethrowing any SQLException
 * as a RuntimeException whose message names the failed operation.
 */
package ru.calvovel.android.bookinfo.data

import java.sql.SQLException
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.LocalDbBook

@AllOpen
class LocalDbBookDataSource(
    private val databaseHelper: DatabaseHelper,
) {

    /**
     * Returns null when no row has this id.
     */
    fun getLocalDbBook(bookId: Long): LocalDbBook? {
        try {
            return databaseHelper.localDbBookDao.queryForId(bookId)
        } catch (e: SQLException) {
            throw RuntimeException("Error on getting book from db", e)
        }
    }

    fun getLocalDbBook(ids: List<Long>): List<LocalDbBook> {
        // An empty list returns early, so no query with an empty IN clause is run.
        if (ids.isEmpty())
            return emptyList()

        try {
            // Ids with no row in the table are absent from the result, so the list can be shorter
            // than ids.
            return databaseHelper.localDbBookDao.queryBuilder()
                    .where()
                    .`in`("_id", ids)
                    .query()
        } catch (e: SQLException) {
            throw RuntimeException("Error on getting book from db", e)
        }
    }

    suspend fun saveLocalDbBook(book: LocalDbBook) {
        try {
            // createOrUpdate inserts a new row or updates the existing row with the same id.
            databaseHelper.localDbBookDao.createOrUpdate(book)
        } catch (e: SQLException) {
            throw RuntimeException("Error on saving book to db", e)
        }
    }
}
