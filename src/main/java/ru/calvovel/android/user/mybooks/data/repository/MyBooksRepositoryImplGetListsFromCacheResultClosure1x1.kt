package ru.calvovel.android.user.mybooks.data.repository

import ru.calvovel.android.core.models.book.domain.ArtCover
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.book.BookList

/**
 * Builds a [BookList] for a shelf from cached book ids, loading the cover urls
 * from the network when fewer than three covers are cached.
 * Returns null when the shelf has no title.
 */
internal class MyBooksRepositoryImplGetListsFromCacheResultClosure1x1(
    private val bookShelf: BookShelf,
    private val repository: MyBooksRepositoryImpl,
) : suspend (CoroutineScope) -> BookList? {

    override suspend fun invoke(scope: CoroutineScope): BookList? {
        val title = bookShelf.title ?: return null
        // At most three covers are shown per shelf
        val cachedUrls = repository.bookShelvesManager.getBookIdsForShelf(bookShelf.id)
            .take(3)
            .map { bookId -> repository.bookCoverUrlGenerator.generateResourceUrl(bookId) }
        // Nullable because the network fetch may replace the cached list with its own result.
        var coverUrls: List<ArtCover> = cachedUrls
        // Goes to the network only when fewer than three covers are cached and the shelf holds
        // more books than that, e.g. 1 cached of 5 books; with 2 cached of 2 books the cache
        // suffices.
        if (cachedUrls.size < 3 && bookShelf.booksCount > cachedUrls.size) {
            val serverShelfId = bookShelf.serverShelfId
            // Without a server id the partial cached covers are kept.
            if (serverShelfId != null) {
                coverUrls = repository.getFolderCoverUrlsFromNetwork(serverShelfId.toLong())
            }
        }
        return BookList(
            bookShelf.id,
            title,
            bookShelf.booksCount.toInt(),
            coverUrls,
            bookShelf.serverShelfId?.toLong() ?: -1L
        )
    }
}
