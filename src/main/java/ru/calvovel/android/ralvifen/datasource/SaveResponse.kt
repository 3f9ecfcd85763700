/*
 * Writes one page of a books response into the local cache while holding the shared cache-info
 * mutex, then reports slow saves to Crashlytics. A page starting at index 0 first wipes the old
 * cache, and later pages extend the existing cache info record and add their banned count to it.
 * Each book is saved with its sequences, mini-book and link row. The in-memory banned and book
 * counts are updated inside the lock so they stay in step with the stored rows.
 */
package ru.calvovel.android.ralvifen.datasource

import kotlin.time.TimeSource

import kotlinx.coroutines.sync.withLock

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.core.db.dao.BooksDao
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException
import ru.calvovel.android.core.db.helpers.getLocalLastListenPosition
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.BookCacheInfo
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.network.base.models.toBook
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.shelves.BookShelvesManager

internal suspend fun <T> BaseMiniBookCachedDataSource<T>.saveResponseData(
    response: BooksResponse,
    bookmarksList: MutableList<Bookmark?>
) {
    val initialTime = TimeSource.Monotonic.markNow()

    DatabaseSync.bookCacheInfoDaoMutex.withLock {
        val bookCacheInfoDao = databaseHelper.bookCacheInfoDao
        // This is a var so it can be nulled after clearing, which forces a new record to be
        // created below.
        var previousCacheInfo = bookCacheInfoDao.getCacheInfoById(cacheId)
        //remove previous cache if loading from start
        if (previousCacheInfo != null && response.startIndex == 0) {
            clearCache(previousCacheInfo)
            bookCacheInfoDao.delete(previousCacheInfo)
            previousCacheInfo = null
        }
        // Either the kept record is updated, or a new one is created with its reload, first-load
        // and updated dates sharing one timestamp. loadLocalBannedCount uses firstLoadDate to
        // expire the cache.
        val cacheInfo =
            previousCacheInfo?.apply {
                updatedDate = timeUtils.getCurrentTime()
                bannedBooksCount += response.bannedCount
                bookCacheInfoDao.update(this)
            } ?: BookCacheInfo().apply {
                lastReloadTime = timeUtils.getCurrentTime()
                localCount = 0
                cacheTag = cacheId
                firstLoadDate = lastReloadTime
                updatedDate = lastReloadTime
                bannedBooksCount += response.bannedCount
                bookCacheInfoDao.create(this)
            }

        //add books to shelves
        response.books.forEach { multiBook ->
            multiBook.serverFolders?.also { remoteShelves ->
                val shelvesId = remoteShelves.map { it.serverShelfId }.toSet()

                BookShelvesManager.addBookToShelvesWithoutSync(multiBook.hubId, shelvesId)
            }
        }

        val cacheIdToBookIdDao = databaseHelper.cacheIdToBookIdDao
        response.books.forEach { multiBook ->
            val book = multiBook.toBook(
                databaseHelper.getLocalLastListenPosition(multiBook.hubId),
            )
            if (!book.sequences.isNullOrEmpty()) {
                BooksDao.saveBookSequences(book)
            }
            val miniBook = MiniBook(book)
            miniBookLocalDataSource.createOrUpdateBook(miniBook, book.authorList)
            // This links the book to the cache info record, which is already stored by this point.
            cacheIdToBookIdDao.createOrUpdate(CacheIdToBookId(cacheInfo, miniBook))

            if (book.isAnyAudio) {
                val dbBookmarks =
                    databaseHelper.bookmarkDao.getBookmarksWithGroup(
                        book.hubId,
                        "0",
                        false
                    )
                // Null is added when no bookmark matches, so the list gets one entry for each
                // audio book in page order.
                bookmarksList.add(dbBookmarks.firstOrNull())
            }
        }

        localBannedCount = cacheInfo.bannedBooksCount
        // For example, a second page of 20 books after a first page of 20 raises the count to 40.
        localCount += response.books.size
    }
    // The time is measured after the lock is released, so time spent waiting for the mutex is
    // counted too.
    val totalTime = initialTime.elapsedNow()
    // report saves that took longer than the allowed sync time
    if (totalTime > DatabaseSync.maxSyncTime) {
        // Reported as a non-fatal with info priority, as the cache clear does.
        FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "info")
        FirebaseCrashlytics.getInstance().recordException(DatabaseTimeoutException(totalTime))
    }
}
