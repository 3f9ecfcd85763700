/*
 * Serves a paged list of books for one cache key, either from the local ORMLite database or from a
 * request that subclasses supply through loadBooks and cacheId. getBooks reads the cache first
 * unless refresh is set. On a miss it awaits loadBooks, writes the response into the database
 * inside one transaction, and returns the response's books. A first page (startIndex 0) that
 * arrives while a cache record exists replaces the old record and links; later pages are added to
 * the existing record.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders.books

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager

import kotlinx.coroutines.Deferred

import ru.calvovel.android.db.DatabaseHelper
import ru.calvovel.android.models.BookCacheInfo
import ru.calvovel.android.models.BookMainInfo
import ru.calvovel.android.models.CacheIdToBookId
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.LTTimeUtils

import timber.log.Timber

abstract class BooksLoader {

    private var booksDownloaded = 0
    private var lastReloadTime: Long = 0
    private var sizeLimitReached = false
    private val databaseHelper: DatabaseHelper = DatabaseHelper.getInstance()

    /**
     * Key of this loader's row in the book cache info table and of the stored first-page count in
     * preferences; subclasses build it from their request parameters.
     */
    abstract val cacheId: String

    protected abstract fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?>

    /**
     * With refresh false, any cached list is returned as is, whatever startIndex and count are. A
     * null response yields an empty list and leaves the cache untouched.
     */
    suspend fun getBooks(startIndex: Int, count: Int, refresh: Boolean): List<BookMainInfo> {
        if (!refresh) {
            val books = getFromDatabase()
            if (books != null) {
                return books
            }
        }
        val response = loadBooks(startIndex, count).await()
        response?.let {
            saveBookResponseToCache(it)
            return it.books ?: listOf()
        }
        return listOf()
    }

    /**
     * Returns null when no cache record exists or any query throws, which sends getBooks to the
     * network. A record with no linked books gives an empty list, which getBooks still returns as
     * a hit. Books are looked up in the mini books table by the hub ids held in the link rows.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getFromDatabase(): List<BookMainInfo>? {
        try {
            val bookCacheInfo = databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
            if (bookCacheInfo != null) {
                val cacheIdToBookIds = databaseHelper.cacheIdToBookIdDao.queryBuilder().where()
                        .eq("cache_id", bookCacheInfo.id).query()
                return databaseHelper.miniBooksDao.queryBuilder().where().`in`("_id", cacheIdToBookIds.map { it.book.hubId }).query()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    private fun saveBookResponseToCache(booksResponse: BooksResponse) {
        if (!booksResponse.books.isNullOrEmpty()) {
            // One transaction covers the clear, the record write and the book links, so an
            // exception from _clearCache or any DAO call undoes the whole update.
            TransactionManager.callInTransaction<Any>(databaseHelper.connectionSource) {
                val bookCacheInfoDao = databaseHelper.bookCacheInfoDao
                var bookCacheInfo: BookCacheInfo? = databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
                val discardPrevious = _shouldClearCache(bookCacheInfo, booksResponse)
                if (discardPrevious) {
                    _clearCache()
                    lastReloadTime = LTTimeUtils.getCurrentTime()
                    booksDownloaded = 0
                    if (booksResponse.requestedBooksCount != 0 && booksResponse.requestedBooksCount <= booksResponse.books.size) {
                        sizeLimitReached = false
                    }
                    bookCacheInfo?.firstLoadDate = lastReloadTime
                    // The old record is deleted and a new one is created below, so the new first
                    // page is linked to a fresh record id.
                    databaseHelper.bookCacheInfoDao.delete(bookCacheInfo)
                    bookCacheInfo = null
                }
                if (bookCacheInfo == null) {
                    bookCacheInfo = BookCacheInfo()
                    bookCacheInfo.cacheTag = cacheId
                    bookCacheInfo.setFirstLoadDate(LTTimeUtils.getCurrentTime().also { lastReloadTime = it })
                    bookCacheInfo.updatedDate = lastReloadTime
                    bookCacheInfoDao.create(bookCacheInfo)
                    // Stores the size of the page that created the record, for example 20 for a
                    // 20-book first page; later pages leave it unchanged.
                    LTPreferences.getInstance().putInt(cacheId, booksResponse.books.size)
                } else {
                    bookCacheInfo?.updatedDate = LTTimeUtils.getCurrentTime()
                    bookCacheInfoDao.update(bookCacheInfo)
                }
                saveBooksToCache(booksResponse)
            }
        }
    }

    private fun saveBooksToCache(booksResponse: BooksResponse) {
        val books = booksResponse.books

        for (book in books) {
            databaseHelper.booksDao.createOrUpdateBook(book)
        }

        val cacheIdToBookId: Dao<CacheIdToBookId, String?> = databaseHelper.cacheIdToBookIdDao
        // Read back after being created or updated in this same transaction, so the link rows
        // carry its database id.
        val bookCacheInfo = databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
        if (bookCacheInfo == null) {
            Timber.e("SQL error catch empty cache info")
            return
        }
        for (book in books) {
            val cacheIdToBook = CacheIdToBookId(bookCacheInfo, book)
            cacheIdToBookId.createOrUpdate(cacheIdToBook)
        }
    }

    @Suppress("TooGenericExceptionThrown")
    private fun _clearCache() {
        try {
            val bookCacheInfo = databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
            if (bookCacheInfo != null) {
                val dao = databaseHelper.cacheIdToBookIdDao
                val deleteBuilder = dao.deleteBuilder()
                deleteBuilder.where().eq("cache_id", bookCacheInfo.id)
                deleteBuilder.delete()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * True only for a page starting at 0 while a record exists: reloading the first page replaces
     * the cache, while startIndex 20 appends to it.
     */
    private fun _shouldClearCache(cacheInfo: BookCacheInfo?, booksResponse: BooksResponse): Boolean {
        return if (cacheInfo == null) {
            false
        } else booksResponse.startIndex == 0
    }
}
