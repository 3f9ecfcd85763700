package ru.calvovel.android.ralvifen.repository.foundation

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.filters.domain.FacetsList

/**
 * Interface representing a repository that provides a flow of books along with their state and other relevant information.
 *
 * @param T The type of book data.
 */
interface BookFlowFoundationRepository<T> {

    /**
     * A [StateFlow] of the books.
     */
    val books: StateFlow<List<T>?>

    /**
     * A [StateFlow] containing the filters for the books.
     */
    val facets: StateFlow<FacetsList?>

    /**
     * The number of books to display per page.
     */
    var perPageCount: Int

    /**
     * The current state of the repository, represented by [State].
     */
    val state: StateFlow<State>

    /**
     * Checks if the repository has more books to load.
     *
     * @return True if there are more books to load; false otherwise.
     */
    fun hasMore(): Boolean

    /**
     * Loads more books into the repository.
     *
     * @param limit The maximum number of books to load, or null.
     * @param cachePolicy The cache policy to use when loading the books.
     * @param saveBookPolicy The policy for saving books to the cache.
     */
    suspend fun loadMore(limit: Int?=null, cachePolicy: CachePolicy, saveBookPolicy: SaveBookPolicy)

    /**
     * Refreshes the books in the repository.
     *
     * @param saveBookPolicy The policy for saving books to the cache.
     */
    suspend fun refreshBooks(saveBookPolicy: SaveBookPolicy)

    /**
     * Refreshes the books from a new URL.
     *
     * @param url The URL to refresh the books from.
     * @param saveBookPolicy The policy for saving books to the cache.
     */
    suspend fun refreshBooksWithNewUrl(url: String, saveBookPolicy: SaveBookPolicy)

    /**
     * Reloads the current page of books from the cache.
     */
    suspend fun refreshCurrentPageFromCache()

    /**
     * Clears all books from the repository.
     */
    suspend fun clear()
}
