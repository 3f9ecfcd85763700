/*
 * Lists, looks up and stores podcast books for one cache id, on top of the shared mini-book cache
 * base class. Reads take the book ids linked to the cache from the cache-to-book table, then load
 * each book row. Each row is combined with listen progress from the cached art files, the local
 * chapter data and the podcast row into a PodcastBookInfo. Saving a network item writes its
 * podcast row under the shared podcast-book mutex and times that write. Saving also updates the
 * stored annotation, and mapping pairs an item with its matching bookmark.
 */
package ru.calvovel.android.ralvifen.datasource

import analytics.paramsOf

import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.stmt.SelectArg

import java.sql.SQLException

import kotlin.time.measureTimedValue

import kotlinx.coroutines.sync.withLock

import monitoring.reportSlowDbSync

import ru.calvovel.android.artfiles.domain.ArtFilesConfig
import ru.calvovel.android.core.db.ext.callBatchTasksSuspend
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.book.PodcastBookInfo
import ru.calvovel.android.core.models.book.PodcastDbBook
import ru.calvovel.android.core.models.book.getTotalProgress
import ru.calvovel.android.core.models.book.toPodcastBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.base.models.CatalitBookItem
import ru.calvovel.android.network.base.models.toBook

class PodcastBookCachedDataSource(
    cacheId: String,
    timeUtils: TimeUtils
) : BaseMiniBookCachedDataSource<PodcastBookInfo>(cacheId, timeUtils) {

    /**
     * The core Book maps the same books table as the database Book that databaseHelper.booksDao is
     * typed on; the podcast mapping reads the core model. DaoManager caches the DAO.
     */
    @Suppress("UNCHECKED_CAST")
    private val legacyBooksDao: BaseDaoImpl<Book, Long>
        get() = DaoManager.createDao(databaseHelper.connectionSource, Book::class.java) as BaseDaoImpl<Book, Long>

    // The item's row as saved in the books table, read back as the core model with the bookmark
    // as its listen position; an item without a row gets a bare book with its id.
    private fun CatalitBookItem.toBook(bookmark: Bookmark?): Book =
        (legacyBooksDao.queryForId(hubId) ?: Book.createBookForDatabaseId(hubId)).apply { setListenPosition(bookmark) }

    /**
     * Passing UNSET for both arguments sets no offset and no limit, so every book linked to the
     * cache is returned.
     */
    override suspend fun getAllBooks(): Either<BookDataSourceFailure, List<PodcastBookInfo>> =
        getBooks(UNSET, UNSET)

    override suspend fun getBooks(start: Int, count: Int): Either<BookDataSourceFailure, List<PodcastBookInfo>> {
        try {
            val cacheIdToBookIdDao = databaseHelper.cacheIdToBookIdDao
            val booksDao = legacyBooksDao
            // With no cache info row nothing has been cached yet, so the result is an empty list
            // rather than a failure.
            val cacheInfo = databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
                ?: return Either.Right(emptyList())

            val builder = cacheIdToBookIdDao.queryBuilder()
            // Only book_id is selected, so the raw row mapper can read the id from column 0.
            builder.selectColumns("book_id")
            builder.where().eq("cache_id", cacheInfo.id)
            // For example, start 20 and count 10 skip 20 link rows and return at most 10; UNSET
            // leaves that bound off.
            if (start != UNSET) builder.offset(start.toLong())
            if (count != UNSET) builder.limit(count.toLong())

            val ids = cacheIdToBookIdDao.queryRaw(
                builder.prepare().statement,
                RawRowMapper { _, resultColumns -> resultColumns[0].toLong() }
            ).results

            val books = mutableListOf<PodcastBookInfo>()
            // All lookups run as one batch on the dispatcher; books is complete only after this
            // call returns.
            booksDao.callBatchTasksSuspend(dispatcher) {
                for (id in ids) {
                    // Every id from the link table must have a row in books; a missing row throws
                    // here.
                    val book = booksDao.queryForId(id)!!
                    val listenProgress = getListenProgress(book)
                    val chapterListenInfo = localDbBookDataSource.getLocalDbBook(book.hubId)
                    val podcastBook = databaseHelper.podcastBookDao.queryForId(book.hubId)
                    val item = book.toPodcastBookInfo(
                        listenProgress,
                        chapterListenInfo,
                        podcastBook,
                        null,
                    )
                    books.add(item)
                }
            }
            return Either.Right(books)
        } catch (e: SQLException) {
            // A database error is rethrown as an unchecked exception, not returned as a Left
            // failure.
            throw RuntimeException(e)
        }
    }

    override suspend fun getBook(bookId: Long): PodcastBookInfo? {
        val myShelfBooksCachedDao = databaseHelper.bookCacheInfoDao
        val cacheIdToBookIdDao = databaseHelper.cacheIdToBookIdDao
        val booksDao = legacyBooksDao

        // The three joined queries match cache info by cache_tag, then the link row by book_id,
        // then the book by its _id. A book is found only when it is linked to this cache.
        val builder = myShelfBooksCachedDao.queryBuilder()
        builder.where().eq("cache_tag", cacheId)
        val builder2 = cacheIdToBookIdDao.queryBuilder()
        builder2.join("cache_id", "_id", builder)
        builder2.where().eq("book_id", bookId)
        val book = booksDao.queryBuilder()
            .join("_id", "book_id", builder2)
            .queryForFirst() as Book?
        if (book != null) {
            val listenProgress = getListenProgress(book)
            var chapterListenInfo = localDbBookDataSource.getLocalDbBook(book.hubId)
            val podcastBook = databaseHelper.podcastBookDao.queryForId(book.hubId)
            return book.toPodcastBookInfo(listenProgress, chapterListenInfo, podcastBook, null)
        }
        // Null means the book is not linked to this cache.
        return null
    }

    // Nothing listened yet means no progress; otherwise it is computed from the cached art files
    suspend fun getListenProgress(book: Book): Long {
        // A zero second part of the listen position counts as not started and skips loading art
        // files.
        if (book.listenPosition.second == 0) return 0L
        val artFiles = artFilesRepository.getArtFilesForArt(ArtFilesConfig.ForceCache(book.hubId))
        return getTotalProgress(artFiles.rightOrNull(), book.listenPosition)
    }

    override suspend fun saveAdditionalFields(book: CatalitBookItem) {
        // Only items that carry a serial number get a podcast row; createOrUpdate overwrites an
        // existing one.
        if (book.podcastSerialNumber != UNSET) {
            val podcastBook = PodcastDbBook(book.hubId, book.dateWritten, book.podcastSerialNumber)
            val helper = databaseHelper
            // The measured time includes waiting for the mutex as well as the write itself.
            val (_, duration) = measureTimedValue {
                DatabaseSync.podcastBookMutex.withLock {
                    helper.podcastBookDao.createOrUpdate(podcastBook)
                }
            }
            // Report writes that held the podcast book lock longer than allowed
            if (duration > DatabaseSync.maxSyncTime) {
                reportSlowDbSync(duration, null, paramsOf("non_fatal_priority", "info"))
            }
        }
        // A null annotation leaves the stored value untouched. SelectArg binds the text as a query
        // parameter, and only the row whose _id equals hubId is changed.
        book.annotation?.let { annotation ->
            databaseHelper.booksDao.updateBuilder()
                .updateColumnValue("annotation", SelectArg("annotation", annotation))
                .let { builder ->
                    builder.where().eq("_id", book.hubId)
                    builder.update()
                }
        }
    }

    override suspend fun mapBookToItem(
        book: CatalitBookItem,
        bookmarks: List<Bookmark>
    ): PodcastBookInfo {
        val podcastBook = databaseHelper.podcastBookDao.queryForId(book.hubId)
        // The first bookmark for this book becomes its listen position. Progress is passed as 0
        // rather than computed from art files.
        return book.toBook(bookmarks.firstOrNull { it?.bookId == book.hubId }).toPodcastBookInfo(
            0,
            localDbBookDataSource.getLocalDbBook(book.hubId),
            podcastBook,
            null,
        )
    }

    companion object {
        /**
         * Marks an unused paging bound in getBooks and a missing podcastSerialNumber in
         * saveAdditionalFields.
         */
        const val UNSET = -1
    }

}
