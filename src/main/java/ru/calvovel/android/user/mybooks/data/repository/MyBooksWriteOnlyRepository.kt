package ru.calvovel.android.user.mybooks.data.repository

/**
 * Repository API for write-only operations
 * Provides minimal interface for cross-slider book state changes
 */
interface MyBooksWriteOnlyRepository {
    /**
     * Adds the book to the in-progress list cache.
     */
    suspend fun addBookToReadListen(bookId: Long)
    /**
     * Local ids pick the shelves; server ids pick the shelf caches to update.
     */
    suspend fun addBookToShelf(
        bookId: Long,
        targetBookListLocalIds: Set<Long>,
        targetBookListServerIds: Set<Long>
    )
    /**
     * Pages are cache urls.
     */
    suspend fun removeBookFromSlidersCache(bookId: Long, pages: List<String>)
}
