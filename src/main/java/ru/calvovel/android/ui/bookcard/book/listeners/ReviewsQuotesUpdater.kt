/*
 * Requests reviews or quotes for a listener, up to a requested count, and takes an ebook id, which
 * may be null.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

interface ReviewsQuotesUpdater {
    fun requestReviews(listener: ReviewsUpdatesListener, requestedCount: Int)
    fun requestQuotes(listener: QuotesUpdatesListener, requestedCount: Int)
    fun setEbookId(id: String?)
}
