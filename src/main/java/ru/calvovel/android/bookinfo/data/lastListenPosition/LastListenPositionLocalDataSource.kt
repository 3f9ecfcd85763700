/*
 * Looks up stored bookmarks holding a book's last listen position, either for one book through a
 * shared helper or for many books in one DAO query that returns a map keyed by book id.
 */
package ru.calvovel.android.bookinfo.data.lastListenPosition

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.db.dao.BookmarkDao
import ru.calvovel.android.core.db.helpers.getLocalLastListenPosition
import ru.calvovel.android.core.models.Bookmark

@AllOpen
internal class LastListenPositionLocalDataSource(private val bookmarkDao: BookmarkDao) {

    suspend fun fetch(bookId: Long): Bookmark? {
        return getLocalLastListenPosition(bookmarkDao, bookId)
    }

    suspend fun fetch(ids: List<Long>): Map<Long, Bookmark> {
        // An empty id list returns an empty map without touching the database.
        return if (ids.isEmpty()) {
            emptyMap()
        } else {
            // Only rows with group "0" that pass isValidBookmark are kept; if several rows share a
            // book id, associateBy keeps the last one.
            bookmarkDao.queryBuilder()
                .where()
                .`in`("book_id", ids)
                .and()
                .eq("group", "0")
                .query()
                .filter { it.isValidBookmark }
                .associateBy { it.bookId }
        }
    }
}
