/*
 * Wraps a SubsrcsBookRepository in the flowable base class and keeps paging subscription books in.
 * On construction it collects the base state on an IO scope with IdleLoadMoreCollector, which asks
 * for more whenever the state becomes Idle. addBook inserts a book in the background unless the
 * current user has an empty subscription list.
 */
package ru.calvovel.android.ralvifen.repository.subscr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.ralvifen.repository.FlowableBooksRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.models.book.BookInfo
import ru.calvovel.android.core.utils.time.TimeUtils

class FlowableSubscRepository(
    cacheId: String,
    bookInfoRepository: BookInfoRepository,
    bookConverter: BookConverter,
    timeUtils: TimeUtils,
    syncedBookLocalDataSource: SyncedBookLocalDataSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : FlowableBooksRepository<BaseListBookInfo>(
    SubsrcsBookRepository(
        cacheId,
        bookInfoRepository,
        bookConverter,
        timeUtils,
        syncedBookLocalDataSource,
        coroutineDispatcherProvider
        )
) {

    /**
     * The cast relies on the base class exposing the SubsrcsBookRepository handed to its
     * constructor just above.
     */
    private val bookRepository: SubsrcsBookRepository = repository as SubsrcsBookRepository

    private val scope = CoroutineScope(Dispatchers.IO)
    private val mutex = Mutex()

    init {
        scope.launch {
            state.collect(IdleLoadMoreCollector(
                    repository = this@FlowableSubscRepository
                )
            )
        }
    }

    fun addBook(book: BookInfo) {
        val user = AccountManager.getInstance().user
        // Only a known user whose subscription list is non-null but empty blocks the add; a null
        // user or null list lets it proceed.
        if (user != null && user.operatorSubscriptions != null && user.operatorSubscriptions.isEmpty()) {
            return
        }

        bgScope.launch {
            // The lock makes the contains-check and insert one step, so two concurrent adds of the
            // same hub id cannot both pass the check.
            mutex.withLock {
                if (!bookRepository.containsBookId(book.getHubId())) {
                    bookRepository.addBook(book)
                }
            }
        }
    }

    /**
     * Reads without the mutex, so a book from an addBook call still running in the background may
     * not show yet.
     */
    fun containsBookId(bookId: Long): Boolean {
        return bookRepository.containsBookId(bookId)
    }
}
