/*
 * Declares a contract for changing a book's finished status and telling registered delegates about
 * each book whose completion status changes.
 */
package ru.calvovel.android.bookcompletestatus.domain

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface BookCompleteStatusSyncHelper {

    fun init()

    suspend fun updateBookCompleteStatus(bookId: Long, isFinished: Boolean): BookInfoDomain?

    fun addDelegate(delegate: Delegate)

    fun removeDelegate(delegate: Delegate)

    fun interface Delegate {
        fun onCompleteStatusChanged(book: BookInfoDomain)
    }

}
