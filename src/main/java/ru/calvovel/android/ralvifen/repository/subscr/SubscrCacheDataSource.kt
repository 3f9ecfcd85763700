/*
 * Caches the subscription book list in the local database and mirrors its hub ids in a concurrent
 * in-memory set, so membership checks need no query. The set is filled from allIds when the
 * current user has operator subscriptions, grows through addBook and saveResponse, and is emptied
 * before either clear path hands off to the parent. addBook writes inside a transaction on the io
 * dispatcher and rewrites the cache's link rows so that the new book comes first.
 */
package ru.calvovel.android.ralvifen.repository.subscr

import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.stmt.PreparedStmt
import com.j256.ormlite.stmt.QueryBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.ralvifen.datasource.MiniBookCachedDataSource
import ru.calvovel.android.core.db.helpers.callInTransactionSuspend
import ru.calvovel.android.core.db.helpers.getLocalLastListenPosition
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookCacheInfo
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.core.models.MiniBook
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.response.BooksResponse

public class SubscrCacheDataSource(
    override val cacheId: String,
    bookInfoRepository: BookInfoRepository,
    private val timeUtils: TimeUtils,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    syncedBookLocalDataSource: SyncedBookLocalDataSource
) : MiniBookCachedDataSource(cacheId, bookInfoRepository, timeUtils, syncedBookLocalDataSource) {
    // In-memory copy of the hub ids stored in this cache, for quick lookups
    private var loadedBookIds: MutableSet<Long> = ConcurrentHashMap.newKeySet<Long>()
    /**
     * This scope is used only for the startup id load; SupervisorJob keeps a failing child from
     * cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Both properties above must be declared before this block, because initializers run in order.
     * The load is asynchronous, so containsBookId can return false for stored books until it
     * finishes.
     */
    init {
        val operatorSubscriptions =
            AccountManager.getInstance().user?.operatorSubscriptions
        if (operatorSubscriptions != null && operatorSubscriptions.isNotEmpty()) {
            coroutineScope.launch { loadedBookIds.addAll(allIds) }
        }
    }

    public suspend fun addBook(book: Book) {
        val bid = CacheIdToBookId(
            BookCacheInfo(cacheId),
            Book.createBookForDatabaseId(book.hubId)
        )

        // When the DAO already reports this link id, everything is skipped, including the set
        // update.
        if (!databaseHelper.cacheIdToBookIdDao.idExists(bid.id)) {
            // The id enters the set before the transaction runs, so containsBookId reports it at
            // once.
            loadedBookIds.add(book.hubId)
            databaseHelper.callInTransactionSuspend(
                coroutineDispatcherProvider.io()
            ) {
                var id =
                    databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
                // The first book for this tag creates the cache info row with both dates set to
                // now; later books only move updatedDate.
                if (id == null) {
                    id = BookCacheInfo()
                    id.cacheTag = cacheId
                    id.firstLoadDate = timeUtils.currentTime
                    id.updatedDate = timeUtils.currentTime
                    databaseHelper.bookCacheInfoDao.create(id)
                } else {
                    id.updatedDate = timeUtils.currentTime
                    databaseHelper.bookCacheInfoDao.update(id)
                }

                val cacheIdBookId = CacheIdToBookId(
                    id,
                    Book.createBookForDatabaseId(book.hubId.toLong())
                )

                // Existing links for this cache are read, deleted and recreated with the new one
                // at index 0. With links A and B stored, the rows are written back as new, A, B,
                // so the new book becomes the first entry.
                val cacheIdToBookIds =
                    databaseHelper.cacheIdToBookIdDao.queryBuilder().where().eq("cache_id", cacheIdBookId.cacheId.id)
                        .query() ?: ArrayList<CacheIdToBookId>()
                databaseHelper.cacheIdToBookIdDao.deleteBuilder()
                    .apply { where().eq("cache_id", cacheIdBookId.cacheId.id) }
                    .delete()
                // The new book goes first, the previous entries are written back after it
                cacheIdToBookIds.add(0, cacheIdBookId)
                // createIfNotExists skips a row whose id already exists instead of failing.
                cacheIdToBookIds.forEach(databaseHelper.cacheIdToBookIdDao::createIfNotExists)

                book.setBookGotBySubscr(true)
                // A locally stored listen position, when present, is copied onto the book before
                // it is saved as a MiniBook with its persons.
                databaseHelper.getLocalLastListenPosition(book.hubId)?.let {
                    book.setListenPosition(it)
                }

                miniBookLocalDataSource.createOrUpdateBook((MiniBook(book)), book.persons)
            }
        }
    }

    /**
     * The set is emptied first, so it stops reporting ids that the parent is about to remove.
     */
    override suspend fun clear() {
        loadedBookIds.clear()
        super.clear()
    }

    override suspend fun clearCache(cacheInfo: BookCacheInfo) {
        loadedBookIds.clear()
        super.clearCache(cacheInfo)
    }

    override suspend fun saveResponse(response: BooksResponse): Either<BookDataSourceFailure, List<BaseListBookInfo>> {
        val result = super.saveResponse(response)
        // Only a successful save adds ids; a Left result leaves the set unchanged.
        if (result is Either.Right) {
            loadedBookIds.addAll(result.value.map { it.hubId })
        }
        return result
    }

    public fun containsBookId(bookId: Long): Boolean = loadedBookIds.contains(bookId)

    /**
     * Runs a blocking query that selects book_id from the link table, joined on cache_id = _id to
     * the BookCacheInfo rows whose cache_tag equals cacheId. The first column of each raw row is
     * mapped to Long.
     */
    val allIds: List<Long>
        get() {
            val infoBuilder: QueryBuilder<BookCacheInfo, Long> =
                databaseHelper.bookCacheInfoDao.queryBuilder()
            infoBuilder.where().eq("cache_tag", cacheId)
            val preparedStmt: PreparedStmt<CacheIdToBookId> = databaseHelper
                .cacheIdToBookIdDao
                .queryBuilder()
                .selectColumns("book_id")
                .join("cache_id", "_id", infoBuilder)
                .prepare()
            val cursor = databaseHelper.cacheIdToBookIdDao.queryRaw(
                preparedStmt.statement,
                RawRowMapper<Long> { columnNames, resultColumns ->
                    resultColumns[0].toLong()
                }
            )
            return cursor.results
        }
}
