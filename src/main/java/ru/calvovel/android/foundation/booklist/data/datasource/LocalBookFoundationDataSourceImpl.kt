/*
 * Keeps a local, paged cache of book lists in an ORMLite database, keyed by a page or cache tag. A
 * BookCacheInfo row per cached list holds the next-page token and load times, and CacheIdToBookId
 * rows link that list to its books and their promo fields. Reads look up the cache info row first
 * and then its linked rows. Writes create or refresh the cache info row before writing books and
 * links. Every override runs its work inside withContext on the IO dispatcher, and saves for one
 * cache tag are serialized by a per-tag Mutex handed out under a shared Mutex with a user count.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.convertPersonShortInfoToAuthor
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.bookCacheInfoDao
import ru.calvovel.android.core.db.helpers.cacheIdToBookIdDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookCacheInfo
import ru.calvovel.android.core.models.BookToSequence
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.mybooks.data.BookDataSourceFailure
import ru.calvovel.android.network.foundation.models.art.ArtPagination
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

/**
 * Keeps the two maps below as shared state across calls, so one instance must serve all savers for
 * per-tag locking to take effect.
 */
class LocalBookFoundationDataSourceImpl (
    private val databaseHelper: DatabaseHelper,
    private val currentTimeProvider: CurrentTimeProvider,
    internal val logger: Logger,
    internal val syncedBookLocalDataSource: SyncedBookLocalDataSource,
    internal val artFoldersLocalDataSource: ArtFoldersLocalDataSource,
    internal val miniBookLocalDataSource: MiniBookLocalDataSource,
    private val mlModelVersionLocalDataSource: MLModelVersionLocalDataSource,
    private val bookListConverter: BookListConverter,
    internal val bookConverter: BookConverter,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookToOperatorSubscriptionLocalDataSource: BookToOperatorSubscriptionLocalDataSource,
    internal val bookRepository: BookRepository,
    private val bookToAlternativeBookLocalDataSource: BookToAlternativeBookLocalDataSource,
    internal val bookSaveProcessor: BookSaveProcessor,
): LocalBookFoundationDataSource {
    /**
     * Guards pageMutexes and pageMutexUsers, and is held only while those maps are read or
     * changed, never during database work.
     */
    private val mutex = Mutex()
    /**
     * One Mutex per cache tag; a null tag shares the key "" with an empty tag.
     */
    private val pageMutexes: MutableMap<String, Mutex> = mutableMapOf()
    /**
     * Number of callers that currently hold or wait for each tag's Mutex; the entry and its Mutex
     * are removed together when the count reaches zero.
     */
    private val pageMutexUsers: MutableMap<String, Int> = mutableMapOf()

    /**
     * Deletes by the list's initialPage, not by its id, so every cache info row and link row
     * sharing that initial page is removed, including those under other cache tags.
     */
    private suspend fun dropAllCache(cacheInfo: BookCacheInfo) {
        val initialPage = cacheInfo.initialPage

        databaseHelper.bookCacheInfoDao {
            it.deleteByInitPage(initialPage)
        }
        databaseHelper.cacheIdToBookIdDao {
            it.deleteByInitPage(initialPage)
        }
    }

    /**
     * Works on any DAO whose table has an initial_page_foundation column, which is why both cache
     * DAOs can use it.
     */
    internal fun Dao<*,*>.deleteByInitPage(initialPage: String?) {
        val deleteBuilder = deleteBuilder()
        deleteBuilder.where().eq("initial_page_foundation", initialPage)
        deleteBuilder.delete()
    }

    /**
     * firstLoadDate is what isCacheValid measures age from. When nextPage is null, as in
     * saveLocalBookInfo, the cache info keeps its default next page.
     */
    private fun createCacheInfo(cacheId: String?, nextPage: ArtPagination?, initialPage: String?): BookCacheInfo {
        val cacheInfo = BookCacheInfo()
        cacheInfo.cacheTag = cacheId
        cacheInfo.firstLoadDate = currentTimeProvider.currentTimeWithOffset
        cacheInfo.updatedDate = currentTimeProvider.currentTimeWithOffset
        nextPage?.let { cacheInfo.nextPage = it.nextPage }
        cacheInfo.initialPage = initialPage

        return cacheInfo
    }

    /**
     * A missing row yields 0, so isCacheValid treats it as long expired.
     */
    internal fun getLastReloadTime(cacheInfo: BookCacheInfo?): Long = cacheInfo?.firstLoadDate ?: 0L

    /**
     * Maps book id to its converted authors. Responses whose persons is null are dropped, while an
     * empty list stays as an empty entry. For duplicate ids, associate keeps the last response.
     */
    internal fun List<ArtListResponse>.getPersonInfo() =
        associate { it.id to it.persons?.map(::convertPersonShortInfoToAuthor) }
            .mapNotNull { (id, persons) -> persons?.let { id to it } }.toMap()

    /**
     * The page key is used as the cache info id. If no row exists, it returns early and the ML
     * model version entry is left untouched.
     */
    override suspend fun dropCache(initialPage: String) {
        withContext(coroutineDispatcherProvider.io()) {
            val cacheInfo = databaseHelper.bookCacheInfoDao {
                it.getCacheInfoById(initialPage)
            } ?: return@withContext
            mlModelVersionLocalDataSource.deleteById(initialPage)
            dropAllCache(cacheInfo)
        }
    }

    /**
     * Returns null when no mini book row has this id; the converter receives null as its second
     * argument.
     */
    override suspend fun getBook(bookId: Long): MiniBookDomain? = withContext(coroutineDispatcherProvider.io()) {
        miniBookLocalDataSource.queryForId(bookId)?.let { bookConverter.databaseMiniBookMapToDomainMiniBook(it, null) }
    }

    /**
     * A missing cache row gives Right with an empty list and a null next page, which looks the
     * same as an empty cached list. Any exception becomes Left with code 0 and the exception
     * message.
     */
    override suspend fun getBookByKey(page: String): Either<BookDataSourceFailure, LocalBookResponse> =
        withContext(coroutineDispatcherProvider.io()) {
            try {
                val cacheInfo = databaseHelper.bookCacheInfoDao {
                    it.getCacheInfoById(page)
                }

                if (cacheInfo == null) {
                    return@withContext Either.Right(LocalBookResponse(emptyList(), null))
                }
                val nextPage: String? = cacheInfo.nextPage
                val results = databaseHelper.cacheIdToBookIdDao {
                    // Selects only the book id and promo columns, which the raw query then maps
                    // row by row through cacheIdRowMapper.
                    val query = it.queryBuilder().selectColumns(
                        "book_id",
                        "is_promo",
                        "promo_marking",
                        "promo_id",
                        "promo_adv_art_id",
                        "promo_art_position",
                        "promo_platform",
                    )
                    // Rows are matched by the cache row's id, not by initial page.
                    query.where().eq("cache_id", cacheInfo.id)
                    it.queryRaw(query.prepare().statement, cacheIdRowMapper).results
                }
                val data = bookListConverter.databaseCacheMapToDomainMiniBook(results)
                Either.Right(LocalBookResponse(data, nextPage))
            } catch (ex: Exception) {
                Either.Left(BookDataSourceFailure(0, ex.message))
            }
        }

    /**
     * Valid only when a row exists and less than CACHE_TTL_MILLIS has passed since firstLoadDate.
     * With firstLoadDate t, the cache is valid at t + 3,599,999 and invalid at t + 3,600,000,
     * because the test is <=. updatedDate plays no part.
     */
    override suspend fun isCacheValid(page: String): Boolean = withContext(coroutineDispatcherProvider.io()) {
        val cacheInfo = databaseHelper.bookCacheInfoDao {
            it.getCacheInfoById(page)
        }
        val currentDate = currentTimeProvider.currentTimeWithOffset
        val lastReloadDate = getLastReloadTime(cacheInfo)
        !((lastReloadDate + CACHE_TTL_MILLIS <= currentDate) || cacheInfo == null)
    }

    /**
     * Removes the book from every cached list, whatever its page.
     */
    override suspend fun removeAllBooksFromCacheIdToBookIdIdByBookId(bookId: Long) {
        withContext(coroutineDispatcherProvider.io()) {
            databaseHelper.cacheIdToBookIdDao { dao ->
                dao.deleteBuilder().apply {
                    where().eq("book_id", bookId)
                }.delete()
            }
        }
    }

    /**
     * Deletes only the first link matching both page and book. The true or null result of the
     * lambda is discarded.
     */
    override suspend fun removeBook(bookId: Long, initialPage: String) {
        withContext(coroutineDispatcherProvider.io()) {
            databaseHelper.cacheIdToBookIdDao { dao ->
                val cacheIdToBookId = dao.queryBuilder().where().eq(
                    "initial_page_foundation",
                    initialPage,
                ).and().eq("book_id", bookId).queryForFirst()
                if (cacheIdToBookId != null) {
                    databaseHelper.cacheIdToBookIdDao.delete(cacheIdToBookId)
                    true
                } else {
                    null
                }
            }
        }
    }

    /**
     * Reuses the cache info row for cacheId, or builds one with no next page, and writes it before
     * the books. Only books returned by getByIds are linked. An SQLException is logged and
     * swallowed, so rows written before it stay; other exceptions propagate.
     */
    override suspend fun saveLocalBookInfo(
        bookIds: List<Long>,
        cacheId: String?,
        initialPage: String?,
    ) {
        withContext(coroutineDispatcherProvider.io()) {
            try {
                val cacheInfo = databaseHelper.bookCacheInfoDao {
                    it.getCacheInfoById(cacheId)
                } ?: createCacheInfo(cacheId, null, initialPage)
                databaseHelper.bookCacheInfoDao {
                    it.createOrUpdate(cacheInfo)
                }
                val localBooksById = miniBookLocalDataSource.getByIds(bookIds)
                localBooksById.forEach {
                    saveLocalBook(it, cacheInfo, initialPage)
                }
            } catch (e: SQLException) {
                logger.e(e)
            }
        }
    }

    /**
     * The book is saved first and post-processed only when the repository returns a saved result.
     * Then the batch callable runs on the link DAO, and finally the link row is written with
     * initPage.
     */
    @Throws(SQLException::class)
    internal suspend fun saveLocalBook(
        localBook: MiniBook,
        cacheInfo: BookCacheInfo,
        initPage: String?,
    ) {
        with(databaseHelper) {
            bookRepository.createOrUpdateBook(localBook, null)?.let {
                bookSaveProcessor.processBookAfterSave(it)
            }

            // The DAO is read once into a local so the callable gets the same DAO instance that
            // runs the batch.
            val cacheIdToBookIdDao = cacheIdToBookIdDao
            this.cacheIdToBookIdDao.callBatchTasks(
                CacheIdToBookIdSaveCallable(cacheIdToBookIdDao, cacheInfo, localBook),
            )

            val cacheIdToBookId = CacheIdToBookId(cacheInfo, localBook).apply {
                // let runs even when initPage is null, so a null page is also written to
                // initialPage.
                initPage.let {
                    initialPage = it
                }
            }
            databaseHelper.cacheIdToBookIdDao {
                it.createOrUpdate(cacheIdToBookId)
            }
        }
    }

    /**
     * The work is passed as a closure object holding this instance and all arguments; the save
     * logic lives in that closure.
     */
    override suspend fun saveResponse(
        books: List<ArtListResponse>,
        pagination: ArtPagination,
        cacheId: String?,
        initialPage: String?,
        localSaveBookPolicy: SaveBookPolicy,
    ) {
        withContext(
            coroutineDispatcherProvider.io(),
            LocalBookFoundationDataSourceImplSaveResponseClosure2(
                books,
                this,
                localSaveBookPolicy,
                pagination,
                cacheId,
                initialPage,
            ),
        )
    }

    /**
     * Builds one entity per book and alternative pair, carrying the art type number. A null
     * alternatives list counts as none, and everything goes to the store in a single bulk call,
     * even when the list is empty.
     */
    internal suspend fun saveAlternativeVersions(books: List<ArtListResponse>) {
        val alternativeBooks = books.map { response ->
            (response.alternativeVersions ?: emptyList()).map {
                BookToAlternativeBookEntity(response.id, it.id, it.artType.number)
            }
        }.flatten()
        bookToAlternativeBookLocalDataSource.saveBookToAlternativeBookEntitiesInBulk(alternativeBooks)
    }

    /**
     * Builds one entity per book and partner subscription pair and saves them all in one bulk
     * call.
     */
    internal suspend fun saveBookToOperatorSubscriptions(books: List<ArtListResponse>) {
        bookToOperatorSubscriptionLocalDataSource.saveBookToOperatorSubscriptionsInBulk(
            books.map { response ->
                response.availableInPartnerSubscriptionList.map {
                    BookToOperatorSubscriptionEntity(response.id, it.id)
                }
            }.flatten(),
        )
    }

    @Throws(SQLException::class)
    internal suspend fun saveBooksWithCacheInfo(
        books: List<ArtListResponse>,
        booksWithPromo: List<BookWithPromo>,
        pagination: ArtPagination,
        cacheTag: String?,
        initialPage: String?,
        bookToOperatorSubscriptions: List<BookToOperatorSubscriptionEntity>,
    ) {
        // Saves for the same cache tag are serialized by a per-tag lock
        val pageKey = cacheTag ?: ""
        // The user count is raised before waiting on the page Mutex, so the cleanup of a caller
        // that finishes earlier sees this waiter and keeps the Mutex in the map.
        val pageMutex = mutex.withLock {
            pageMutexUsers[pageKey] = (pageMutexUsers[pageKey] ?: 0) + 1
            pageMutexes.getOrPut(pageKey) { Mutex() }
        }
        pageMutex.withLock {
            var cacheInfo = databaseHelper.bookCacheInfoDao {
                it.getCacheInfoById(cacheTag)
            }
            // Loading the first page again replaces the whole cached list
            if (cacheInfo != null && pagination.previousPage == null) {
                dropAllCache(cacheInfo)
                cacheInfo = null
            }
            // For a later page, only updatedDate and nextPage change. firstLoadDate is kept, so
            // the TTL still counts from the first page.
            cacheInfo = cacheInfo?.apply {
                updatedDate = currentTimeProvider.currentTimeWithOffset
                nextPage = pagination.nextPage
            }
                ?: createCacheInfo(cacheTag, pagination, initialPage)
            databaseHelper.bookCacheInfoDao {
                it.createOrUpdate(cacheInfo)
            }

            // Authors come from the responses, keyed by response id, while the saved books come
            // from booksWithPromo.
            val savedBooks = bookRepository.createOrUpdateMiniBookList(
                booksWithPromo.map { it.book },
                books.getPersonInfo(),
            )
            savedBooks.forEach { bookSaveProcessor.processBookAfterSave(it) }

            // Without promo info, the link stores promoId 0, advArtId -1 and art position -1.
            databaseHelper.cacheIdToBookIdDao { dao ->
                booksWithPromo.forEach { bookWithPromo ->
                    val book = bookWithPromo.book
                    val cacheIdToBookId = CacheIdToBookId(cacheInfo, book)
                    cacheIdToBookId.setInitialPage(initialPage)
                    cacheIdToBookId.setPromo(bookWithPromo.promo.isPromo)
                    cacheIdToBookId.setPromoMarking(bookWithPromo.promo.promoMarking)
                    cacheIdToBookId.setPromoId(bookWithPromo.promo.promoInfo?.promoId ?: 0)
                    cacheIdToBookId.setPromoAdvArtId(bookWithPromo.promo.promoInfo?.advArtId ?: -1)
                    cacheIdToBookId.setPromoArtPosition(bookWithPromo.promo.promoInfo?.promoArtPosition ?: -1)
                    cacheIdToBookId.setPromoPlatform(bookWithPromo.promo.promoInfo?.platform)
                    dao.createOrUpdate(cacheIdToBookId)
                }
            }

            // Subscriptions are saved as passed in, not derived from books here.
            bookToOperatorSubscriptionLocalDataSource.saveBookToOperatorSubscriptionsInBulk(bookToOperatorSubscriptions)
        }
        // The per-tag lock is removed only once no caller holds or awaits it, so every caller for
        // a tag serializes on the same Mutex.
        mutex.withLock {
            // A missing entry is treated as one user, so it drops to zero and is removed. For
            // example, with callers A and B on tag "x", the count goes 1, 2, then 1 after A and 0
            // after B, which removes the entry.
            val users = (pageMutexUsers[pageKey] ?: 1) - 1
            if (users <= 0) {
                pageMutexUsers.remove(pageKey)
                pageMutexes.remove(pageKey)
            } else {
                pageMutexUsers[pageKey] = users
            }
        }
    }

    /**
     * Runs synchronously on the calling thread. Each link uses a Book placeholder built from the
     * response id, and a null artOrder is stored as a null position.
     */
    @Throws(SQLException::class)
    internal fun saveSequenceInfo(books: List<ArtListResponse>) {
        books.forEach { response ->
            response.sequences?.forEach { sequence ->
                // Links are stored only for sequences already known locally
                if (databaseHelper.sequencesDao.idExists(sequence.id)) {
                    databaseHelper.bookIdToSequenceIdDao.createOrUpdate(
                        BookToSequence(
                            Book.createBookForDatabaseId(response.id),
                            Sequence(sequence.id),
                            sequence.artOrder?.toLong(),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Converts network models to domain books with null as the second argument; nothing is written
     * to the database.
     */
    override suspend fun serverToBaseBook(list: List<ArtListResponse>): List<MiniBookDomain> =
        withContext(coroutineDispatcherProvider.io()) {
            bookListConverter.networkModelMapToDomainMiniBook(list, null)
        }

    companion object {
        /**
         * One hour, that is 3,600,000 ms, measured from firstLoadDate.
         */
        private val CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(1)
    }
}
