/*
 * Turns shelf and book change callbacks from BookShelvesManager into a stream of complete shelf
 * lists. Two listener objects are registered at construction, and every callback except a shelf
 * error calls emitBookShelves. That method reloads all user shelves on an IO coroutine. A fetch
 * counter lets only the newest reload publish its result. Results go to a shared flow with no
 * replay, so collectors see only lists emitted after they subscribe.
 */
package ru.calvovel.android.shelves.repository

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.shelves.BookEventsListener
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.ShelfEventsListener

class BookListReadOnlyRepositoryImpl(
    private val bookShelvesManager: BookShelvesManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BookListReadOnlyRepository {

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, so later events can still
     * launch fetches.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.io())

    /**
     * Number of the most recently started fetch; only that fetch may emit its result.
     */
    private val latestFetchId = AtomicLong()

    /**
     * One buffer slot with DROP_OLDEST makes tryEmit always succeed without suspending; a slow
     * collector receives the latest pending list and misses older ones.
     */
    private val mutableBookShelvesFlow = MutableSharedFlow<List<BookShelf>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val bookShelvesFlow: SharedFlow<List<BookShelf>> = mutableBookShelvesFlow.asSharedFlow()

    override val bookLists: Flow<List<BookShelf>>
        get() = bookShelvesFlow

    @Keep
    private val bookShelvesListener = object : ShelfEventsListener {
        override fun onShelfAdded(shelf: BookShelf) {
            emitBookShelves()
        }

        override fun onShelfDeleted(shelf: BookShelf) {
            emitBookShelves()
        }

        override fun onShelfDeletedFromServer(shelfHubId: Int) {
            emitBookShelves()
        }

        override fun onShelfModified(shelf: BookShelf) {
            emitBookShelves()
        }

        override fun onShelfError(shelfHubId: Long, code: Int) {
        }

        override fun onShelvesCleared() {
            emitBookShelves()
        }
    }

    @Keep
    private val bookEventsListener = object : BookEventsListener {
        override fun onBookWasPutToArchive(bookHubId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
            emitBookShelves()
        }

        override fun onBooksOnShelfChanged(shelfHubId: Long, newBookIds: List<Long>) {
            emitBookShelves()
        }

        override fun onPutBookToShelf(bookHubId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
            emitBookShelves()
        }
    }

    /**
     * Property initialisers run in declaration order, so this block runs after both listener
     * fields exist; placed above them, it would register null.
     */
    init {
        bookShelvesManager.addShelfEventsListener(bookShelvesListener)
        bookShelvesManager.addBookEventsListener(bookEventsListener)
    }

    /**
     * Returns at once and runs the fetch on the IO dispatcher. Each event starts its own fetch; the
     * full shelf list is emitted only if no newer fetch has started since.
     */
    internal fun emitBookShelves() {
        // Example: two events take ids 1 and 2. If no third event arrives, only fetch 2 passes the
        // check, whether it finishes before or after fetch 1, so fetch 1's list is dropped.
        val fetchId = latestFetchId.incrementAndGet()
        scope.launch {
            val newList = bookShelvesManager.getUserShelves()
            // The lock keeps one fetch's id check and emit from interleaving with another fetch
            // that finishes at the same moment.
            synchronized(latestFetchId) {
                if (fetchId == latestFetchId.get()) {
                    mutableBookShelvesFlow.tryEmit(newList)
                }
            }
        }
    }
}
