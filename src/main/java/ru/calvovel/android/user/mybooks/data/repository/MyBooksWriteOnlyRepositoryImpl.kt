package ru.calvovel.android.user.mybooks.data.repository

import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.user.mybooks.data.RepositoryConstants
import ru.calvovel.android.user.mybooks.data.mapper.BookListIdMapper

/**
 * Repository implementation for cross-slider book operations:
 * adding books to shelves, adding books to the in-progress list cache
 * and removing books from slider caches.
 */
class MyBooksWriteOnlyRepositoryImpl(
    private val bookShelvesManager: BookShelvesManager,
    private val bookListIdMapper: BookListIdMapper,
    private val localDataSource: LocalBookFoundationDataSource,
) : MyBooksWriteOnlyRepository {

    /**
     * Add book to the given shelves and save it into the cache of each shelf's book list
     *
     * @param bookId The book to add
     * @param targetBookListLocalIds Shelf local IDs where the book should be added
     * @param targetBookListServerIds Shelf server IDs where book should be added to the cache
     */
    override suspend fun addBookToShelf(
        bookId: Long, 
        targetBookListLocalIds: Set<Long>,
        targetBookListServerIds: Set<Long>
    ) {
        // Shelf membership is updated before the per-shelf caches, and uses local ids mapped by
        // bookListIdMapper, not the server ids used below.
        bookShelvesManager.addBookToShelves(bookId, bookListIdMapper.map(targetBookListLocalIds).filterNotNull())
        targetBookListServerIds.forEach { bookListId ->
            val slidersForRemove = RepositoryConstants.getShelfBookListUrl(bookListId)

            // The same shelf url is passed for both url arguments, so each shelf's cached list
            // gets the book; an empty server id set leaves every cache untouched.
            localDataSource.saveLocalBookInfo(
                listOf(bookId),
                slidersForRemove,
                slidersForRemove
            )
        }
    }

    /**
     * Remove book from the cache of each given page
     *
     * @param bookId The book to remove from caches
     * @param pages Cache pages to remove book from
     */
    override suspend fun removeBookFromSlidersCache(
        bookId: Long,
        pages: List<String>
    ) {
        // Each page is handled one after another; an empty list does nothing, and a failing
        // removal stops the pages after it.
        pages.forEach { pageUrl ->
            localDataSource.removeBook(bookId, pageUrl)
        }
    }

    /**
     * Add specific book to the in-progress list cache
     *
     * @param bookId The book ID to add
     */
    override suspend fun addBookToReadListen(bookId: Long) {
        // Fixed url of the in-progress list cache; it must match the url that list is read from,
        // or the added book stays invisible.
        val targetUrl = "/api/users/me/arts/in-progress"
        localDataSource.saveLocalBookInfo(
            listOf(bookId),
            targetUrl,
            targetUrl
        )
    }
}
