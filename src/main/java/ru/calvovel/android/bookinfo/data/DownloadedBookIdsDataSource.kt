/*
 * Reads and clears downloaded-book records through the downloadedBooksDao of DatabaseHelper. Every
 * method catches SQLException, so no database error reaches the caller. Deletion only logs a
 * failure. The two lookups also report it to Crashlytics and return null.
 */
package ru.calvovel.android.bookinfo.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.sql.SQLException
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.DownloadedBookId
import ru.calvovel.android.logger.Logger

@AllOpen
class DownloadedBookIdsDataSource(
    private val databaseHelper: DatabaseHelper,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val logger: Logger,
) {

    fun deleteAllDownloadedBookIds() {
        try {
            // A delete builder with no where clause removes every row from the table.
            databaseHelper.downloadedBooksDao.deleteBuilder().delete()
            logger.d("Success deleting downloaded book ids from db")
        } catch (e: SQLException) {
            logger.e(e, "Error deleting downloaded book ids from db")
        }
    }

    fun getDownloadedInfo(bookId: Long): DownloadedBookId? {
        return try {
            databaseHelper.downloadedBooksDao.queryForId(bookId)
        } catch (e: SQLException) {
            logger.e("Cant retrieve from DownloadedBookId record by id $bookId")
            // Null here also stands for a failed query, not only for a missing row.
            firebaseCrashlytics.recordException(e)
            null
        }
    }

    /**
     * Return list of ids all book's children of Webtoon parent
     *
     * @param parentId ID of webtoon book
     */
    fun getDownloadedChaptersWebtoonIdByParentId(parentId: Long): List<Long>? {
        return try {
            val query = databaseHelper.downloadedBooksDao.queryBuilder()
            // Filters on the parent_webtoon_id column by name. A parent with no chapters yields an
            // empty list, while a query error yields null.
            query.where().eq("parent_webtoon_id", parentId)
            // Keeps only the id of each matching record, in the order the query returns them.
            query.query().map { it.id }
        } catch (e: SQLException) {
            logger.e("Cant retrieve DownloadedChaptersWebtoonId records by parentId $parentId")
            firebaseCrashlytics.recordException(e)
            null
        }
    }
}
