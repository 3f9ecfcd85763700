/*
 * Filters a book-list response down to entries whose canGetByBelverex is true, wraps each and
 * appends it to a caller-owned list, then resumes the waiting coroutine with that same list. Items
 * already in the list count toward the cap, so a list starting with four entries gains at most
 * two.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.wrappers.BookInfoWrapper
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

class BelverexBooksHandler<T>(val list: MutableList<BookMainInfo>, val continuation: CancellableContinuation<List<BookMainInfo>>) : LTCatalitClient.SuccessHandlerData<T> {
    override fun handleSuccess(data: T?) {
        val booksResponse = data as BooksResponse
        val count = booksResponse.books.size
        // An empty response skips the loop and resumes with the list unchanged.
        if (count > 0) {
            var i = 0
            do {
                // collect no more than six books available by belverex
                if (list.size >= 6) {
                    break
                }
                val book = booksResponse.books[i] as Book
                if (book.canGetByBelverex()) {
                    list.add(BookInfoWrapper.createWrapper(book))
                }

                i++
            } while (i < count)
        }

        continuation.safeResume(list)
    }
}
