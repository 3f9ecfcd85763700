/*
 * Keeps one named list of books in the local database with ORMLite: a cache info row found by the
 * cacheId tag, link rows that tie that row's numeric id to book ids, and the book rows themselves.
 * Reads go from cache info to links to book rows, and saveResponse writes one page of a server
 * response inside a transaction. The count fields hold in-memory copies where -1 means not loaded
 * yet; saveResponse and clear update them. Most DAO calls run synchronously inside
 * suspendCancellableCoroutine on the caller's dispatcher, while removeBook and addBook switch to
 * Dispatchers.IO.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import app.ralvifen.repository.postponed.cache.tasks.CacheBookAdder
import app.ralvifen.repository.postponed.cache.tasks.CacheBookRemover

import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.misc.TransactionManager

import java.sql.SQLException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import ru.calvovel.android.ralvifen.datasource.Error
import ru.calvovel.android.ralvifen.datasource.LocalBookDataSource
import ru.calvovel.android.ralvifen.datasource.Response
import ru.calvovel.android.ralvifen.datasource.Result
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookCacheInfo
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.core.wrappers.BookInfoWrapper
import ru.calvovel.android.core.wrappers.MiniBookInfoWrapper
import ru.calvovel.android.network.response.BooksResponse

/**
 * cacheId is matched against the cache_tag column; link rows store the cache info row's numeric id
 * instead.
 */
class PostponedCachedDataSource(
    val cacheId: String
) : LocalBookDataSource<BookMainInfo> {

    val databaseHelper: DatabaseHelper = DatabaseHelper.getInstance()
    /**
     * Stays -1 until saveResponse creates a new cache info row, and clear sets it back to -1.
     */
    var cacheLoadTime: Long = (-1).toLong()
    /**
     * Set by getLocalCount from the link table, set to 0 when saveResponse creates a new cache
     * info row, and increased by the size of each saved page.
     */
    var localCount = -1
    /**
     * Copied from the cache info row's bannedBooksCount by getLocalBannedCount and by
     * saveResponse.
     */
    var localBannedCount = -1

    /**
     * Always true, so callers never drop this cache because of its age.
     */
    override suspend fun isCacheValid(): Boolean = true

    /**
     * If there is no cache info row, the result is 0 and that 0 is kept, so later calls skip the
     * lookup until clear resets the field.
     */
    override suspend fun getLocalBannedCount(): Int = suspendCancellableCoroutine { cont ->
        if (localBannedCount != -1) {
            cont.safeResume(localBannedCount)
        } else {
            localBannedCount = databaseHelper
                .bookCacheInfoDao
                .getCacheInfoById(cacheId)
                ?.bannedBooksCount
                ?: 0

            cont.safeResume(localBannedCount)
        }
    }

    /**
     * Counts the link rows whose cache_id equals the row's numeric id, for example 60 after three
     * saved pages of 20 distinct books; with no cache info row the count is 0.
     */
    override suspend fun getLocalCount(): Int = suspendCancellableCoroutine { cont ->
        if (localCount != -1) {
            cont.safeResume(localCount)
        } else {
            val infoDao = databaseHelper.bookCacheInfoDao
            val queryCacheInfo = infoDao.getCacheInfoById(cacheId)

            localCount = if (queryCacheInfo != null) {
                val cacheInfoToHubIdDao = databaseHelper.cacheIdToBookIdDao
                val queryLinkToHub = cacheInfoToHubIdDao.queryBuilder()
                queryLinkToHub.where().eq("cache_id", queryCacheInfo.id)
                queryLinkToHub.countOf().toInt()
            } else {
                0
            }

            cont.safeResume(localCount)
        }
    }

    /**
     * Passing UNSET for both values skips offset and limit, so every linked book is loaded.
     */
    override suspend fun getAllBooks(): Response<List<BookMainInfo>> =
        getBooks(UNSET, UNSET)

    /**
     * Chains three joins: the cache info row with this tag, then its link row for bookId, then the
     * mini book row with that id. The result is null when the book is not linked to this cache.
     * Unlike the other readers, this runs directly on the caller's context.
     */
    override suspend fun getBook(bookId: Long): BookMainInfo? {
        val infoDao = databaseHelper.bookCacheInfoDao
        val queryCacheInfo = infoDao.queryBuilder()
        queryCacheInfo.where().eq("cache_tag", cacheId)

        val cacheInfoToBookIdDao = databaseHelper.cacheIdToBookIdDao
        val queryLinkToBook = cacheInfoToBookIdDao.queryBuilder()
        queryLinkToBook.join("cache_id", "_id", queryCacheInfo)
        queryLinkToBook.where().eq("book_id", bookId)

        val bookInfoDao = databaseHelper.miniBooksDao
        val queryBookInfo = bookInfoDao.queryBuilder()
        queryBookInfo.join("_id", "book_id", queryLinkToBook)

        val book = queryBookInfo.queryForFirst()
        return if (book != null) MiniBookInfoWrapper.createWrapper(book) else null
    }

    override suspend fun getBooks(start: Int, count: Int): Response<List<BookMainInfo>> =
        suspendCancellableCoroutine<Response<List<BookMainInfo>>> { cont ->
            val bookList = try {
                val cacheInfoToHubIdDao = databaseHelper.cacheIdToBookIdDao
                val infoDao = databaseHelper.miniBooksDao
                val bookCacheInfoDao = databaseHelper.bookCacheInfoDao
                val queryCacheInfo = bookCacheInfoDao.getCacheInfoById(cacheId)
                if (queryCacheInfo != null) {
                    val queryLinkToHub = cacheInfoToHubIdDao.queryBuilder()
                    queryLinkToHub.selectColumns("book_id")
                    queryLinkToHub.where().eq("cache_id", queryCacheInfo.id)

                    // start and count become OFFSET and LIMIT on the link rows. For example,
                    // start=20 and count=10 returns the 21st to 30th link. No ORDER BY is set, so
                    // pages follow the database's row order.
                    if (start != UNSET) {
                        queryLinkToHub.offset(start.toLong())
                    }
                    if (count != UNSET) {
                        queryLinkToHub.limit(count.toLong())
                    }

                    val preparedQuery = queryLinkToHub.prepare()
                    // Each raw row holds only the selected book id column
                    val queryResult = cacheInfoToHubIdDao.queryRaw(
                        preparedQuery.statement,
                        RawRowMapper { _, resultColumns -> resultColumns[0].toLong() }
                    )

                    val hubIds = queryResult.results
                    val books: MutableList<BookMainInfo> = ArrayList()
                    // The batch call fills books, and books is returned after it, so the result is
                    // whatever BookInfoLoader adds to it.
                    infoDao.callBatchTasks(BookInfoLoader(hubIds, books, infoDao))
                    books
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                // Any failure, SQLException included, is thrown unchecked here instead of being
                // returned as an Error, unlike saveResponse.
                throw RuntimeException(e)
            }

            cont.safeResume(Result(bookList))
        }

    override suspend fun saveResponse(b: BooksResponse): Response<List<BookMainInfo>> =
        suspendCancellableCoroutine<Response<List<BookMainInfo>>> { cont ->
            try {
                TransactionManager.callInTransaction(databaseHelper.connectionSource) {
                    val bookCacheInfoDao = databaseHelper.bookCacheInfoDao
                    var cacheInfo = databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
                    // A page that starts at index 0 counts as a fresh load. The old links and the
                    // cache info row are dropped, so a new row gets a new first load date.
                    if (cacheInfo != null && b.startIndex == 0) {
                        clearCache(cacheInfo)
                        databaseHelper.bookCacheInfoDao.delete(cacheInfo)
                        cacheInfo = null
                    }
                    // True both when no row existed and when it was just dropped for a fresh load.
                    val isInfoWasCreated = cacheInfo == null
                    if (isInfoWasCreated) {
                        cacheLoadTime = LTTimeUtils.getCurrentTime()
                        localCount = 0
                        cacheInfo = BookCacheInfo()
                        cacheInfo.cacheTag = cacheId
                        cacheInfo.firstLoadDate = cacheLoadTime
                        cacheInfo.updatedDate = cacheLoadTime
                        // A new row starts from its default banned count plus this page's
                        // bannedCount; an existing row keeps adding up across pages.
                        cacheInfo.bannedBooksCount = cacheInfo.bannedBooksCount + b.bannedCount
                        bookCacheInfoDao.create(cacheInfo)
                    } else {
                        cacheInfo!!.updatedDate = LTTimeUtils.getCurrentTime()
                        cacheInfo.bannedBooksCount = cacheInfo.bannedBooksCount + b.bannedCount
                        bookCacheInfoDao.update(cacheInfo)
                    }
                    val books = b.books
                    val cacheInfoToHubIdDao = databaseHelper.cacheIdToBookIdDao
                    for (book in books) {
                        // Stop saving once the caller has been cancelled
                        if (!cont.isActive) {
                            // Returning null ends the transaction normally, so books already
                            // written stay committed, while localCount and localBannedCount are
                            // left unchanged.
                            return@callInTransaction null
                        }
                        databaseHelper.booksDao.createOrUpdateBook(book)

                        val link = CacheIdToBookId(cacheInfo, book)
                        cacheInfoToHubIdDao.createOrUpdate(link)
                    }
                    localBannedCount = cacheInfo.bannedBooksCount
                    localCount += books.size
                    null
                }
            } catch (e: SQLException) {
                // Only SQLException is turned into Error -10, after the transaction has rolled
                // back; any other exception propagates to the caller.
                cont.safeResume(Error(-10, "Can't save response"))
                return@suspendCancellableCoroutine
            }

            // The result wraps the books from the response itself, not rows read back from the
            // database.
            val books = b.books
            val wrappers: MutableList<BookMainInfo> = ArrayList(books.size)
            for (book in books) {
                val wr = BookInfoWrapper.createWrapper(book)
                wrappers.add(wr)
            }
            cont.safeResume(Result(wrappers))
        }

    /**
     * Deletes this cache's link rows and then its info row, but book rows stay. The memo fields go
     * back to -1 so the next count calls query again.
     */
    override suspend fun clear() = suspendCancellableCoroutine<Unit> { cont ->
        try {
            val cacheInfo = databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
            if (cacheInfo != null) {
                val deleteBuilder = databaseHelper.cacheIdToBookIdDao.deleteBuilder()
                deleteBuilder.where().eq("cache_id", cacheInfo.id)
                deleteBuilder.delete()

                databaseHelper.bookCacheInfoDao.delete(cacheInfo)
            }
        } catch (E: Exception) {
            throw RuntimeException(E)
        }
        cacheLoadTime = -1
        localCount = -1
        localBannedCount = -1
        cont.safeResume(Unit)
    }

    /**
     * Removes only the link rows and keeps the info row. saveResponse calls it inside its
     * transaction before it deletes the row.
     */
    @Throws(Exception::class)
    fun clearCache(cacheInfo: BookCacheInfo) {
        val deleteBuilder = databaseHelper.cacheIdToBookIdDao.deleteBuilder()
        deleteBuilder.where().eq("cache_id", cacheInfo.id)
        deleteBuilder.delete()
    }

    @Throws(SQLException::class)
    suspend fun removeBook(bookId: Long): Boolean {
        // Runs on the IO dispatcher and returns whatever CacheBookRemover yields through
        // callBatchTasks.
        return withContext(Dispatchers.IO) {
            val bookCacheInfoDao = databaseHelper.bookCacheInfoDao
            bookCacheInfoDao.callBatchTasks(CacheBookRemover(this@PostponedCachedDataSource, bookId))
        }
    }

    @Throws(SQLException::class)
    suspend fun addBook(book: Book, position: Int = Int.MAX_VALUE): Boolean {
        return withContext(Dispatchers.IO) {
            TransactionManager.callInTransaction(databaseHelper.connectionSource,
                CacheBookAdder(this@PostponedCachedDataSource, book, position))
        }
    }

    companion object {
        /**
         * Sentinel for getBooks: when start or count equals it, offset or limit is not applied.
         */
        const val UNSET = -1
    }
}
