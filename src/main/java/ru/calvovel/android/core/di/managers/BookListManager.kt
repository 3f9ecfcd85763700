package ru.calvovel.android.core.di.managers

import androidx.annotation.WorkerThread
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

/**
 * Per-book status checks by id plus the downloaded list; the deprecated ownership check points to
 * a use case instead.
 */
interface BookListManager {
    /**
     * Checks if book with bookId mine
     * @param bookId book id to check
     * @return true if book is mine
     */
    @Deprecated("Используйте юз кейс", ReplaceWith("IsBookMineUseCase"))
    fun isMine(bookId: Long): Boolean

    /**
     * Checks if book with bookId is downloaded
     * @param bookId book id to check
     * @return true if book is downloaded
     */
    fun isDownloaded(bookId: Long): Boolean

    /**
     * Checks if book with bookId is postponed
     * @param bookId book id to check
     * @return true if book is postponed
     */
    fun isPostponed(bookId: Long): Boolean

    /**
     * Checks if book with bookId is among the books taken by subscription
     * @param bookId book id to check
     * @return true if book is in the subscription books
     */
    fun isInSubscrBooks(bookId: Long): Boolean

    /**
     * Gets the downloaded books.
     * @return list of downloaded books.
     */
    suspend fun getDownloadedBooks(): List<MiniBookDomain>

    /**
     * обнуление кеша
     */
    @WorkerThread
    fun discardBookListManagerCache()
}
