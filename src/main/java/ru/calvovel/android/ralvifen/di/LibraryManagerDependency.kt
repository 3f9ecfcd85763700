/*
 * Library manager operations: refresh one book, check expiration for a list of books, and add or
 * remove status delegates.
 */
package ru.calvovel.android.ralvifen.di

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface LibraryManagerDependency {
    fun forceRefreshLibraryBook(bookId: Long)
    fun startExpirationChecking(bookMainInfos: List<BookInfoDomain>)
    fun removeDelegate(delegate: LibraryManagerDelegate)
    fun addDelegate(delegate: LibraryManagerDelegate)
}
