/*
 * Declares a sharing hook: it takes a book id, an optional title and last-part URL, and a
 * finishSharing callback.
 */
package ru.calvovel.android.book.options.di

interface BookOptionsProvider {

    fun shareBook(
        bookId: Long,
        bookTitle: String?,
        lastPartUrl: String?,
        finishSharing: () -> Unit
    )
}
