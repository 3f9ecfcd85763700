/*
 * Shares a book by passing its id, optional title, optional last-part URL and completion callback
 * straight to the book options provider.
 */
package ru.calvovel.android.book.options.domain.actions

import ru.calvovel.android.book.options.di.BookOptionsProvider

class ShareBookUseCase(
    private val bookOptionsProvider: BookOptionsProvider
) {
    operator fun invoke(
        bookId: Long,
        bookTitle: String?,
        lastPartUrl: String?,
        finishCallback: () -> Unit
    ) {
        bookOptionsProvider.shareBook(bookId, bookTitle, lastPartUrl, finishCallback)

    }
}
