/*
 * Stores bookmarks through the database helper's bookmark DAO, treating group "0" rows as a book's
 * last-listened position and other rows as ordinary bookmarks. Reading the position reduces
 * duplicate group "0" rows in memory, while writing a new one first deletes the book's existing
 * group "0" rows. A sync replaces the synchronized rows inside one transaction.
 */
package ru.calvovel.android.player.shared.data

import com.j256.ormlite.misc.TransactionManager
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.bookmarkDao
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.player.shared.additional.removeExtraLastListenBookmarks
import ru.calvovel.android.player.shared.domain.repository.BookmarkRepository

class BookmarkRepositoryImpl(
    private val databaseHelper: DatabaseHelper,
    private val bookInfoRepository: BookInfoRepository,
) : BookmarkRepository {

    override fun getLastListenedPosition(bookId: Long): Bookmark? {
        val bookmarks = databaseHelper.bookmarkDao.queryBuilder()
            .where()
            .eq("book_id", bookId)
            .and()
            .eq("group", "0")
            .query()

        // Because the query returns only group "0" rows, the helper leaves at most one, so null
        // means there were none or the newest was invalid.
        return bookmarks.removeExtraLastListenBookmarks().getOrNull(0)
    }

    override suspend fun getNotSynchronizedBookmarks(bookId: Long): List<Bookmark> {
        return databaseHelper.bookmarkDao {
            it.getNotSynchronizedBookmarks(bookId, "")
        }
    }

    override suspend fun removeBookmark(bookmark: Bookmark): Int {
        return databaseHelper.bookmarkDao {
            it.delete(bookmark)
        }
    }

    override suspend fun saveSynchronizedBookmarksInDb(newBookmarks: List<Bookmark>, bookId: Long) {
        return databaseHelper.bookmarkDao {
            // The three steps commit or roll back together, so a failure partway through a sync
            // leaves the previous synchronized rows in place.
            TransactionManager.callInTransaction(DatabaseHelper.getInstance().connectionSource) {
                it.deleteAllSynchronizedBookmarks(bookId, "")
                it.createOrUpdateAll(newBookmarks)
                it.deleteSynchronizedRemovedBookmarks(bookId)
            }
        }
    }

    override suspend fun updateLastListenedPosition(bookmark: Bookmark) {
        return databaseHelper.bookmarkDao {
            // Deleting first means the book ends up with only the group "0" row written below,
            // even if several had accumulated.
            it.deleteBuilder().apply {
                where().eq("book_id", bookmark.bookId)
                    .and()
                    .eq("group", "0")
                delete()
            }
            // Cached info for this book is dropped before the new position is written.
            bookInfoRepository.removeFromCache(bookmark.bookId)
            it.createOrUpdate(bookmark)
        }
    }
}
