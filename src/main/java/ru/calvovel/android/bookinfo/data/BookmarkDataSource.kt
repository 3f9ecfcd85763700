/*
 * Looks up the stored bookmark for a book in the local database, returning the first row whose
 * book_id matches or null when none does.
 */
package ru.calvovel.android.bookinfo.data

import java.sql.SQLException

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Bookmark

class BookmarkDataSource(private val databaseHelper: DatabaseHelper) {

    fun getBookmark(bookId: Long): Bookmark? {
        try {
            val bookmarkDao = databaseHelper.getBookmarkDao()
            val queryBuilder = bookmarkDao.queryBuilder()
            return queryBuilder.where().eq(BOOKMARK_BOOK_FIELD, bookId).queryForFirst()
        } catch (e: SQLException) {
            // Rethrown unchecked, so the failure still reaches callers without a checked-exception
            // declaration.
            throw RuntimeException("Error on getting book from db", e)
        }
    }

    companion object {
        private const val BOOKMARK_BOOK_FIELD = "book_id"
    }
}
