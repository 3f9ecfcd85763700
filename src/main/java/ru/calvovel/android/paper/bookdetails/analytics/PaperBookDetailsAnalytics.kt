/*
 * Events the paper-book details screen reports for analytics, most of them keyed by book id.
 */
package ru.calvovel.android.paper.bookdetails.analytics

interface PaperBookDetailsAnalytics {
    fun onScreenOpened(bookId: Long)
    fun onBuyButtonClicked(bookId: Long)
    fun onClose()
    fun onReportErrorClicked(bookId: Long)
    fun onCoversFirstScrolled(bookId: Long)
}
