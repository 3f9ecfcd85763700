/*
 * Loads pages of books for a store list, choosing between the repository's cache and the network.
 * getBooks subscribes this loader to domain changes for the length of the call and runs its work
 * in ioScope's context. With refresh it goes through the base class's delayed-cache loading;
 * otherwise it tries the cache page first and falls back to a network load. The base class calls
 * the getFromCache and getFromNetwork overrides, and onDomainChange cancels its cachedJob.
 */
package ru.calvovel.android.store.data.loaders.books

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.models.book.BookInfo
import ru.calvovel.android.core.models.book.toServerListItem
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.observer.domain.DomainChangeCallback
import ru.calvovel.android.network.observer.domain.DomainChangeObserver
import ru.calvovel.android.store.data.loaders.BaseDelayCacheLoader
import ru.calvovel.android.store.data.loaders.LoaderResult

class BooksLoader(private val ioScope: CoroutineScope, val repo:BookFlowRepository<BaseListBookInfo>) : BaseDelayCacheLoader<List<BookInfo>?, Either<BookDataSourceFailure, List<BookMainInfo>>>(ioScope), DomainChangeCallback {

    companion object {
        /**
         * Page size getFromCache reads, always starting from index 0.
         */
        const val MAX_BOOKS_FROM_CACHE = 10
        const val PREORDER_COLLECTION_ID = 18L
    }

    suspend fun getBooks(startIndex: Int, count: Int, refresh: Boolean): LoaderResult<List<BookInfo>?> {

        // Subscribes only for the length of this call; the matching removal runs in finally,
        // so it also happens when the load throws or is cancelled.
        DomainChangeObserver.addSubscriberToStart(this)
        val result = try { withContext(ioScope.coroutineContext) {
            if (refresh) {
                return@withContext loadDataWithDelayedCache {
                    repo.observableBookRepository.getBooksFromNetwork(startIndex, count)
                }.let {
                    // Runs after the delayed-cache load has produced its result, whether or not
                    // that result holds any books.
                    repo.refreshBooks()
                    // An empty list is reported as a network result without data
                    if (it.data?.isEmpty() == true) {
                        LoaderResult.Network<List<BookInfo>?>(null)
                    } else {
                        it
                    }
                }
            } else {
                // A Left response and an empty list both become null, so an empty cached page
                // falls through to the network load.
                val cache = repo.observableBookRepository.getBooksFromCache(startIndex, count).let { response ->
                    when (response) {
                        is Either.Right -> response.value.takeIf { it.isNotEmpty() }
                        else -> null
                    }
                }
                if (cache != null) {
                    return@withContext LoaderResult.Cache<List<BookInfo>?>(cache)
                }

                // Null when the repository fails or returns nothing, yet still wrapped as a
                // Network result.
                val response = loadBooks(startIndex, count)
                return@withContext LoaderResult.Network(response)
            }
        }
        } finally {
            DomainChangeObserver.removeSubscriber(this)
        }
        return result
    }

    override suspend fun getFromCache(): List<BookInfo>? {
        return repo.observableBookRepository.getBooksFromCache(0, MAX_BOOKS_FROM_CACHE).let { response ->
            when (response) {
                is Either.Right -> response.value.takeIf { it.isNotEmpty() }
                else -> null
            }
        }
    }

    private suspend fun loadBooks(from: Int, count: Int): List<BookInfo>? {
        val response = repo.observableBookRepository.getBooks(from, count)
        return when (response) {
            is Either.Right -> response.value.takeIf { it.isNotEmpty() }
            else -> null
        }
    }

    /**
     * A failure is dropped; any null or empty response falls back to the first
     * MAX_BOOKS_FROM_CACHE cached books, not the requested page.
     */
    override suspend fun getFromNetwork(response: Either<BookDataSourceFailure, List<BookMainInfo>>?): List<BookInfo>? {
        var books: List<BookMainInfo>? = null
        when (response) {
            is Either.Left -> response.value
            is Either.Right -> books = response.value.takeIf { it.isNotEmpty() }
            null -> {}
        }
        // Converts each server item with toServerListItem before returning it.
        return books?.map { item -> item.toServerListItem() } ?: getFromCache()
    }

    override fun isResultEmpty(result: List<BookInfo>?): Boolean {
        // A null list counts as empty, the same as a list with no items.
        return result?.isEmpty()?:true
    }

    override fun onDomainChange() {
        // Cancels the base class's pending cache job, if one exists, when the domain changes.
        cachedJob?.cancel()
    }
}
