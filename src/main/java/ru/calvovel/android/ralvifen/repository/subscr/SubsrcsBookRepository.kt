/*
 * Builds a books repository over the subscription cache and a network source, and puts single
 * locally stored books at the front of that cache. addBook checks the cache's in-memory id set
 * first, so a book already present costs no database work. It then writes through
 * SubscrCacheDataSource and notifies listeners with the list item at position 0.
 */
package ru.calvovel.android.ralvifen.repository.subscr

import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.ralvifen.datasource.NetworkBookDataSource
import ru.calvovel.android.ralvifen.repository.AbstractBooksRepository
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.models.book.BookInfo
import ru.calvovel.android.core.utils.time.TimeUtils

public class SubsrcsBookRepository(
    cacheId: String,
    bookInfoRepository: BookInfoRepository,
    bookConverter: BookConverter,
    timeUtils: TimeUtils,
    private val syncedBookLocalDataSource: SyncedBookLocalDataSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    AbstractBooksRepository<BaseListBookInfo>(
        SubscrCacheDataSource(
            cacheId = cacheId,
            bookInfoRepository = bookInfoRepository,
            timeUtils = timeUtils,
            coroutineDispatcherProvider = coroutineDispatcherProvider,
            syncedBookLocalDataSource = syncedBookLocalDataSource
        ),
        NetworkBookDataSource(BookConverterAdapter(bookConverter)),
        bookConverter
    ) {
    /**
     * The cast holds only while localSource is the SubscrCacheDataSource passed to the superclass
     * above; anything else throws ClassCastException during construction.
     */
    private val cacheDataSource = localSource as SubscrCacheDataSource

    private val bookInfoRepository = bookInfoRepository

    public suspend fun addBook(bookInfo: BookInfo) {
        if (cacheDataSource.containsBookId(bookInfo.hubId)) {
            return
        }
        // Returns quietly when the book is missing from the local books table, so nothing is
        // cached or notified.
        val book = DatabaseHelper.getInstance().booksDao.queryForId(bookInfo.hubId) ?: return
        val syncedBook =
            syncedBookLocalDataSource.getSyncedBooks(bookInfo.hubId).firstOrNull()
        book.setBookGotBySubscr(true)
        cacheDataSource.addBook(book)

        // Position 0 matches the data source's addBook, which writes the new link first. No
        // notification is sent when the list item cannot be built.
        val baseListBookInfo =
            bookInfoRepository.localListBookItemBookById(bookInfo.hubId, false, syncedBook)
        baseListBookInfo?.let {
            notifyBookAdded(0, it)
        }
    }

    public fun containsBookId(hubId: Long): Boolean = cacheDataSource.containsBookId(hubId)
}
