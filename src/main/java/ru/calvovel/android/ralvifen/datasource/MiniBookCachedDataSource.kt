/*
 * Reads books stored under one cache key and maps them into list items. getBooks finds the cache
 * row for cacheId, selects the linked book ids within the requested window, loads synced
 * text/audio pairings for those ids, then maps each stored MiniBook through bookInfoRepository;
 * getAllBooks is the same read with both bounds UNSET. getBook finds a single book through a join
 * of cache info, id mapping and mini books, and mapBookToItem converts a network item using its
 * matching bookmark.
 */
package ru.calvovel.android.ralvifen.datasource

import com.j256.ormlite.dao.RawRowMapper
import java.sql.SQLException
import java.util.concurrent.CancellationException
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.MiniBook
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.base.models.CatalitBookItem
import ru.calvovel.android.network.base.models.toBook

open class MiniBookCachedDataSource(
    open val cacheId: String,
    private val bookInfoRepository: BookInfoRepository,
    timeUtils: TimeUtils,
    private val syncedBookLocalDataSource: SyncedBookLocalDataSource
) : BaseMiniBookCachedDataSource<BaseListBookInfo>(cacheId, timeUtils) {
    override suspend fun getBooks(
        start: Int,
        count: Int
    ): Either<BookDataSourceFailure, List<BaseListBookInfo?>?> {
        return try {
            databaseHelper.cacheIdToBookIdDao.let { cacheIdToBookId ->
                databaseHelper.miniBooksDao.let { miniBooksDao ->
                    val cache = databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)
                        ?: return Either.Right(emptyList())
                    val selectedIds: List<Long> = cacheIdToBookId.queryBuilder().apply {
                        selectColumns("book_id")
                        where().eq("cache_id", cache.id)
                        // UNSET skips the bound, e.g. getBooks(20, 10) yields the 21st to 30th
                        // ids, while getBooks(UNSET, UNSET) yields all of them.
                        if (start != UNSET) {
                            offset(start.toLong())
                        }
                        if (count != UNSET) {
                            limit(count.toLong())
                        }
                    }.prepare().let {
                        // only the book_id column is selected
                        cacheIdToBookId.queryRaw(
                            it.statement,
                            RawRowMapper { _, resultColumns -> resultColumns[0].toLong() }
                        ).results
                    }
                    mutableListOf<BaseListBookInfo>().also { books ->
                        val syncedBooks = LinkedHashMap<Long, SyncedBook>()
                        // Each synced record is stored under whichever of its text and audio ids
                        // was selected, e.g. a pair 10/30 with ids [10, 20] is keyed only by 10.
                        syncedBookLocalDataSource.getSyncedBooksByIds(selectedIds).forEach { syncedBook ->
                            if (syncedBook.syncedTextBookId in selectedIds) {
                                syncedBooks[syncedBook.syncedTextBookId] = syncedBook
                            }
                            if (syncedBook.syncedAudioBookId in selectedIds) {
                                syncedBooks[syncedBook.syncedAudioBookId] = syncedBook
                            }
                        }
                        // Ids without a MiniBook row are skipped, so the list can be shorter than
                        // selectedIds but keeps their order.
                        miniBooksDao.callBatchTasks {
                            selectedIds.forEach { bookId ->
                                miniBooksDao.queryForId(bookId)?.let { miniBook ->
                                    books += bookInfoRepository.mapMiniBookToListBookItem(
                                        miniBook = miniBook,
                                        syncedBook = syncedBooks[bookId]
                                    )
                                }
                            }
                        }
                    }.let { Either.Right(it) }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is turned into a Left with code 0 instead of propagating.
            Either.Left(BookDataSourceFailure(code = 0, message = e.message))
        } catch (e: SQLException) {
            // Database errors are not returned as Left; they are rethrown unchecked.
            throw RuntimeException(e)
        }
    }

    override suspend fun getAllBooks(): Either<BookDataSourceFailure, List<BaseListBookInfo?>?> =
        getBooks(UNSET, UNSET)

    override suspend fun getBook(bookId: Long): BaseListBookInfo? {
        val cacheInfoQuery = databaseHelper.bookCacheInfoDao.queryBuilder()
        cacheInfoQuery.where().eq("cache_tag", cacheId)
        val cacheIdToBookIdQuery = databaseHelper.cacheIdToBookIdDao.queryBuilder()
        // Restricts the mapping rows to caches whose cache_tag equals cacheId and to the requested
        // book.
        cacheIdToBookIdQuery.join("cache_id", "_id", cacheInfoQuery)
        cacheIdToBookIdQuery.where().eq("book_id", bookId)
        val book: MiniBook? = databaseHelper.miniBooksDao.queryBuilder()
            .join("_id", "book_id", cacheIdToBookIdQuery)
            .queryForFirst()
        // Returns null when the book is not linked to this cache; no synced pairing is passed
        // here.
        return book?.let { bookInfoRepository.mapMiniBookToListBookItem(it) }
    }

    override suspend fun mapBookToItem(
        book: CatalitBookItem,
        bookmarks: List<Bookmark?>
    ): BaseListBookInfo {
        // Takes the first non-null bookmark for this item's hubId, or null if none matches.
        val bookmark = bookmarks.firstOrNull { it != null && it.bookId == book.hubId }
        return bookInfoRepository.mapBookToListBookItem(book.toBook(bookmark))
    }

    companion object {
        /**
         * Sentinel meaning the offset or limit is not applied.
         */
        const val UNSET = -1
    }
}
