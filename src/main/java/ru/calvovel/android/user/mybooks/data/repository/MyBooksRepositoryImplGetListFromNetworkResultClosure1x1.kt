package ru.calvovel.android.user.mybooks.data.repository

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.book.BookList

/**
 * Builds a [BookList] for a shelf, loading its cover urls from the network.
 * Returns null when the shelf has no title.
 */
internal class MyBooksRepositoryImplGetListFromNetworkResultClosure1x1(
    private val bookShelf: BookShelf,
    private val repository: MyBooksRepositoryImpl,
) : suspend (CoroutineScope) -> BookList? {

    override suspend fun invoke(scope: CoroutineScope): BookList? {
        // Covers are fetched even when the shelf is dropped for having no title; a shelf without a
        // server id gets no covers.
        val coverUrls = bookShelf.serverShelfId?.let { serverShelfId ->
            repository.getFolderCoverUrlsFromNetwork(serverShelfId.toLong())
        } ?: emptyList()
        val title = bookShelf.title ?: return null
        // The book count is narrowed to Int, and a missing server id becomes -1.
        return BookList(
            bookShelf.id,
            title,
            bookShelf.booksCount.toInt(),
            coverUrls,
            bookShelf.serverShelfId?.toLong() ?: -1L
        )
    }
}
