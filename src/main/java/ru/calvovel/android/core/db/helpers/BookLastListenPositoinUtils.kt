/*
 * Looks up a book's latest valid bookmark in group "0"; the extension form only supplies the
 * helper's own bookmark DAO.
 */
package ru.calvovel.android.core.db.helpers

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.dao.BookmarkDao
import ru.calvovel.android.core.models.Bookmark

fun DatabaseHelper.getLocalLastListenPosition(bookId: Long): Bookmark? {
    val bookmarkDao = bookmarkDao
    return getLocalLastListenPosition(bookmarkDao, bookId)
}

/**
 * The filtering and newest-first sorting run in memory after the query, and the result is null
 * when no row passes isValidBookmark.
 */
fun getLocalLastListenPosition(bookmarkDao: BookmarkDao, bookId: Long): Bookmark? {
    return bookmarkDao.queryBuilder()
        .where()
        .eq("book_id", bookId)
        .and()
        .eq("group", "0")
        .query()
        .filter { it.isValidBookmark() }
        .sortedByDescending {
            it.lastUpdate
        }
        .firstOrNull()
}
