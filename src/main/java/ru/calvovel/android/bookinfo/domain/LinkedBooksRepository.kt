package ru.calvovel.android.bookinfo.domain

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.BookToLinkedBookDomain

/**
 * Repository interface for getting linked books
 */
interface LinkedBooksRepository {
    /**
     * Return list of linked books for current book
     *
     * @param bookId [Long] id of book
     */
    suspend fun getLinkedBooks(bookId: Long): List<MiniBookDomain>

    /**
     * Get juncture items linked to current book
     *
     * @param bookId [Long] id of book
     */
    suspend fun getBookToLinkedBookLinks(bookId: Long): List<BookToLinkedBookDomain>
}
